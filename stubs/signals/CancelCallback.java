// Stand-in for a library-internal type that only unreached (debris) code uses.
package signals;

public interface CancelCallback {
    void dismiss();
}

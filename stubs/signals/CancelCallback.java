// Stand-in for a library-internal type that only unreached code uses.
package signals;

public interface CancelCallback {
    void dismiss();
}

// Stand-in for a library-internal type that only unreached code uses.
package provide;

public interface ValueSource {
    Object getValue();
}

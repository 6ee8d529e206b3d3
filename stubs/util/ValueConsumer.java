// Stand-in for a library-internal type that only unreached (debris) code uses.
package util;

public interface ValueConsumer {
    void accept(Object value);
}

// Stand-in for a library-internal type that only unreached code uses.
package util;

public interface ValueConsumer {
    void accept(Object value);
}

// Stand-in for a library-internal type that only unreached code uses.
package callback;

public interface ValueConsumer {
    void accept(Object value);
}

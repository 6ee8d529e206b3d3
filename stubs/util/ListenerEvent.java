// Stand-in for a library-internal type that only unreached code uses.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}

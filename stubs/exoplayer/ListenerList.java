// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

public interface ListenerList {
    void dispatch(int eventFlag, Object event);
}

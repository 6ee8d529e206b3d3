// Stand-in for a library-internal type that only unreached code uses.
package app.dispatch;

public abstract class ListenerRelay {
    public Object listener;
}

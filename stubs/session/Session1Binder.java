// Stand-in for a library-internal type that only unreached code uses.
package session;

public abstract class Session1Binder {
    public static int TAG;
    public SessionImpl impl;
    public ControllerBinder controller;
    public ControllerCallback callbackRef;
    public int sessionId;

    public abstract void applyState(Object state);

    public abstract Object getState();
}

// Stand-in for a library-internal type that only unreached code uses.
package session;

public interface ControllerBinder {
    void registerCallback(ControllerCallback callback);

    int getSessionId();

    Object getState();
}

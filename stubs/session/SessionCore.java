// Stand-in for a library-internal type that only unreached code uses.
package session;

import handlers.PendingCommand;

public abstract class SessionCore {
    public static int code;
    public Object callback;
    public WrappedPlayer player;

    public abstract Object dispatch(ControllerHandle request, PendingCommand command);

    public abstract void registerCall(ControllerHandle request);

    public abstract boolean isReleased();
}

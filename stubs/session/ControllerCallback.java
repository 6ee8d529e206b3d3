// Stand-in for a library-internal type that only unreached code uses.
package session;

import media.PlayerCommands;

public final class ControllerCallback {
    public final Session1Binder binder;
    public final ControllerBinder controller;

    public ControllerCallback(Session1Binder binder, ControllerBinder controller) {
        this.binder = binder;
        this.controller = controller;
    }

    public void sendCommands(int stateHint, PlayerCommands commands) {
        throw new UnsupportedOperationException();
    }

    public void sendDisconnect() {
        throw new UnsupportedOperationException();
    }
}

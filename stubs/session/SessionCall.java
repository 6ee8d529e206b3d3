// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.RemoteException;

public interface SessionCall {
    void runOnController(ControllerCallback receiver, int stateHint) throws RemoteException;
}

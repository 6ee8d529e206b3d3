// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.RemoteException;

public interface ControllerSender {
    void send(ControllerCommand command) throws RemoteException;
}

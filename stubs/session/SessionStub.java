// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.os.RemoteException;

public abstract class SessionStub {
    public static int code;

    public static void sendResult(ControllerHandle request, int count, CommandResult result) {
        throw new UnsupportedOperationException();
    }

    public abstract void connect(int flags, Object extras, ControllerBinder controller) throws RemoteException;
}

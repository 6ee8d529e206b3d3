// Stand-in for a library-internal type that only unreached code uses.
package app.container;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.cx;

public abstract class ApiCall {
    public final int type;

    public ApiCall(int type) {
        this.type = type;
    }

    public static Status toStatus(RemoteException exception) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isReady(ClientConnection token);

    public abstract Feature[] getFeatures(ClientConnection token);

    public abstract void onFailure(Status status);

    public abstract void onError(RuntimeException exception);

    public abstract void run(ClientConnection token) throws DeadObjectException;

    public abstract void onAttach(cx target, boolean z);
}

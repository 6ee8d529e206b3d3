// Stand-in for a library-internal type that only unreached code uses.
package util;

import android.os.Parcel;
import remote.RemoteHandle;

public final class BinderParcels {
    public static RemoteHandle readHandle(Parcel parcel) {
        throw new UnsupportedOperationException();
    }
}

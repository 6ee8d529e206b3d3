// Stand-in for a library-internal type that only unreached code uses.
package adsruntime;

import android.os.HandlerThread;

public final class AdServices {
    public static AdServices INSTANCE;
    public HandlerThread threads;
}

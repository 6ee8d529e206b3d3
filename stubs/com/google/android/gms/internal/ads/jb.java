// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

public final class jb {
    public final Context context;
    public final Looper looper;
    public final nz connectionCallbacks;
    public final dj failedListener;
    public final int kind;

    public jb(Context context, Looper looper, nz connectionCallbacks, dj failedListener, int kind) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.kind = kind;
    }

    public void i() {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public class x9_2 {
    public final IBinder binder;
    public final String descriptor;
    public final int i;

    public x9_2(IBinder binder, String descriptor, int i) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.i = i;
    }

    public Parcel Y() {
        throw new UnsupportedOperationException();
    }

    public Parcel f0(Parcel data, int code) {
        throw new UnsupportedOperationException();
    }
}

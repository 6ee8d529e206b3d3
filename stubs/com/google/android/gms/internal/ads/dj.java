// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class dj {
    public final fs future;
    public final int kind;

    public dj(fs future, int kind) {
        this.future = future;
        this.kind = kind;
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class nz {
    public final Object owner;
    public final fs future;
    public final int kind;

    public nz(Object owner, fs future, int kind) {
        this.owner = owner;
        this.future = future;
        this.kind = kind;
    }
}

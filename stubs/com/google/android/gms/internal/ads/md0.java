// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class md0 {
    public final zi request;

    public md0(zi request) {
        this.request = request;
    }
}

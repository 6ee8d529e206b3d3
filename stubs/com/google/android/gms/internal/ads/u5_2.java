// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class u5_2 extends Exception {
    public u5_2(String message) {
        super(message);
    }
}

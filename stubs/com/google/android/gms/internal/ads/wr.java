// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class wr {
    public static void d(String message) {
        throw new UnsupportedOperationException();
    }

    public static void e(String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class u71 {
    public static boolean w(Context context, int attr, boolean defaultValue) {
        throw new UnsupportedOperationException();
    }

    public static int k(Context context, int attr, int defaultValue) {
        throw new UnsupportedOperationException();
    }
}

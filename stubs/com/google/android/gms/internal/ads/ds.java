// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class ds {
    public static cs a;
    public static ScheduledExecutorService d;
}

// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import futures.TimeoutFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class lq0 {
    public static p01 A2(fs future, md0 transform, cs executor) {
        throw new UnsupportedOperationException();
    }

    public static TimeoutFuture B2(p01 future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        throw new UnsupportedOperationException();
    }
}

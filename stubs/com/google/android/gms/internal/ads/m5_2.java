// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public interface m5_2 {
    p5_2 b(q5_2 request);
}

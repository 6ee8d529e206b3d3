// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class q5_2 {
    public String u;

    public abstract Map c();
}

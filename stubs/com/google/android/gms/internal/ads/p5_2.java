// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class p5_2 {
    public final int statusCode;
    public final byte[] data;
    public final Map headers;
    public final List allHeaders;
    public final boolean notModified;

    public p5_2(int statusCode, byte[] data, Map headers, List allHeaders, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
        this.notModified = notModified;
    }

    public static List a(Map headers) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

public final class zi {
    public final String url;
    public final String[] headerNames;
    public final String[] headerValues;

    public zi(String url, String[] headerNames, String[] headerValues) {
        this.url = url;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
    }
}

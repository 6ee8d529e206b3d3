// Stand-in for a library-internal type that only unreached code uses.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public abstract class aj {
    public static Parcelable.Creator<aj> CREATOR;
    public boolean s;
    public String t;
    public int u;
    public byte[] v;
    public String[] w;
    public String[] x;
    public boolean y;
}

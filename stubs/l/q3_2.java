// Stand-in for a library-internal type that only unreached code uses.
package l;

import android.content.Context;
import android.content.res.ColorStateList;

public final class q3_2 {
    public static int[] b;
    public static int[] c;
    public static int[] d;
    public static int[] e;
    public static int[] f_3;

    public static int b(Context context, int attr) {
        throw new UnsupportedOperationException();
    }

    public static int c(Context context, int attr) {
        throw new UnsupportedOperationException();
    }

    public static ColorStateList d(Context context, int attr) {
        throw new UnsupportedOperationException();
    }
}

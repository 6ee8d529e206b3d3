// Stand-in for a library-internal type that only unreached code uses.
package d0;

import android.content.Context;
import android.content.res.ColorStateList;

public final class g_2 {
    public static ColorStateList c(Context context, int resId) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package l;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public abstract class x2_2 {
    public static PorterDuffColorFilter h(int color, PorterDuff.Mode mode) {
        throw new UnsupportedOperationException();
    }

    public abstract Drawable f(Context context, int resId);
}

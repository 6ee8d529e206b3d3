// Stand-in for a library-internal type that only unreached code uses.
package l;

import android.graphics.PorterDuff;

public final class x_2 {
    public static PorterDuff.Mode b;
}

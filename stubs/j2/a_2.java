// Stand-in for a library-internal type that only unreached (debris) code uses.
package j2;

import android.content.Context;

public final class a_2 {
    public static void i(Context context) {
        throw new UnsupportedOperationException();
    }
}

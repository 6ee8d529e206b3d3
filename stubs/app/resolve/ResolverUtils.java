// Stand-in for a library-internal type that only unreached code uses.
package app.resolve;

import android.content.Context;

public final class ResolverUtils {
    public static int localVersion(Context context, String str) {
        throw new UnsupportedOperationException();
    }

    public static int remoteVersion(Context context, String str, boolean z) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package app.resolve;

import android.content.Context;

public interface Resolver {
    int resolveLocal(Context context, String str);

    int resolveRemote(Context context, String str, boolean z);
}

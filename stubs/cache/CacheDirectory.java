// Stand-in for a library-internal type that only unreached code uses.
package cache;

import android.content.Context;

public abstract class CacheDirectory {
    public Context context;
    public String name;
}

// Stand-in for a library-internal type that only unreached code uses.
package flags;

import com.google.android.gms.internal.ads.de;

public interface FlagStore {
    Object read(de flag);
}

// Stand-in for a library-internal type that only unreached code uses.
package android.support.v4.media.session;

import java.util.List;

public abstract class b0_2 {
    public FrameworkSessionHolder a;
    public List c;
}

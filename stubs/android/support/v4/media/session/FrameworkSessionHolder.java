// Stand-in for a library-internal type that only unreached code uses.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public abstract class FrameworkSessionHolder {
    public MediaSession a;
}

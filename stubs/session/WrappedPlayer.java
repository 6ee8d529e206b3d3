// Stand-in for a library-internal type that only unreached code uses.
package session;

import android.view.Surface;

public interface WrappedPlayer {
    void setVideoSurface(Surface surface);
}

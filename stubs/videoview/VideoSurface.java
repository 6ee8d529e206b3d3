// Stand-in for a library-internal type that only unreached code uses.
package videoview;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.Collection;

public abstract class VideoSurface {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Collection players;
}

// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

import androidx.media3.common.Timeline;

public abstract class PlaylistItem {
    public Timeline timeline;
}

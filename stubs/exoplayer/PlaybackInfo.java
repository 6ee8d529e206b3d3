// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class PlaybackInfo {
    public Timeline timeline;
    public MediaSource.MediaPeriodId mediaPeriodId;
    public long position;
    public long positionUs;
    public int state;
}

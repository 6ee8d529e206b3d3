// Stand-in for a library-internal type that only unreached code uses.
package exoplayer;

import android.view.Surface;
import androidx.media3.common.Timeline;
import java.util.List;
import media.PlaylistMetadata;

public abstract class ExoPlayerWrapper {
    public int pendingOps;
    public long seekPosition;
    public boolean seekPending;
    public int pendingFlag;
    public PlaybackInfo playbackInfo;
    public int currentWindowIndex;
    public long currentPositionMs;
    public List playlist;
    public Timeline.Period tempPeriod;
    public PlaylistMetadata playlistMetadata;
    public ListenerList listeners;
    public Object analytics;

    public abstract void updatePlaybackInfo(PlaybackInfo info, int reason, int flag, boolean positionDiscontinuity, long seekPosition, long discontinuityPosition, int mediaItemIndex, boolean repeat);

    public abstract void setVideoSurface(Surface surface);
}

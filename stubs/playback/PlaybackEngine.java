// Stand-in for a library-internal type that only unreached code uses.
package playback;

import exoplayer.PlaybackInfo;

public abstract class PlaybackEngine {
    public PlaybackInfo playbackInfo;
}

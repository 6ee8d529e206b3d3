// Stand-in for a library-internal type that only unreached code uses.
package source;

import extractor.DurationSource;

public abstract class PlaybackSource {
    public DurationSource durationSource;
    public Object initialDuration;
    public long lastDurationUs;
    public boolean lengthKnown;
    public boolean pendingReset;
    public int state;
    public SourceListener listener;
    public boolean ready;

    public abstract void refresh();
}

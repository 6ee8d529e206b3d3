// Stand-in for a library-internal type that only unreached code uses.
package source;

import extractor.DurationSource;

public final class ClampedDuration implements DurationSource {
    public final PlaybackSource source;
    public final DurationSource wrapped;

    public ClampedDuration(PlaybackSource source, DurationSource wrapped) {
        this.source = source;
        this.wrapped = wrapped;
    }

    @Override
    public long getDurationUs() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSeekable() {
        throw new UnsupportedOperationException();
    }
}

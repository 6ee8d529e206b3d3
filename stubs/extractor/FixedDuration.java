// Stand-in for a library-internal type that only unreached code uses.
package extractor;

public final class FixedDuration implements DurationSource {
    public final long durationUs;

    public FixedDuration(long durationUs) {
        this.durationUs = durationUs;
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

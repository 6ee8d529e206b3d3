// Stand-in for a library-internal type that only unreached code uses.
package extractor;

public interface TimestampConverter {
    long getPositionInFrameCount(long currentFrameIndex);
}

// Stand-in for a library-internal type that only unreached code uses.
package video;

public abstract class FrameReleaseTimer {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
}

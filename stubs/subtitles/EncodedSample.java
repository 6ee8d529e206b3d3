// Stand-in for a library-internal type that only unreached code uses.
package subtitles;

public final class EncodedSample {
    public final long startTimeUs;
    public final byte[] data;

    public EncodedSample(long startTimeUs, byte[] data) {
        this.startTimeUs = startTimeUs;
        this.data = data;
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package extractor;

public abstract class StreamInfo {
    public int sampleRate;
    public long totalSamples;
}

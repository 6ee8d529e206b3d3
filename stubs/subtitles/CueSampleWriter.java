// Stand-in for a library-internal type that only unreached code uses.
package subtitles;

import java.util.List;

public abstract class CueSampleWriter {
    public Object encoder;
    public List samples;
    public long seekTimeUs;

    public abstract void writeSample(EncodedSample sample);
}

// Stand-in for a library-internal type that only unreached code uses.
package codecs;

import java.util.List;

public final class CueEncoding {
    public static byte[] encode(List cues, long durationUs) {
        throw new UnsupportedOperationException();
    }
}

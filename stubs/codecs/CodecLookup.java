// Stand-in for a library-internal type that only unreached code uses.
package codecs;

import java.util.regex.Pattern;
import media.MediaFormat;

public final class CodecLookup {
    public static Pattern PROFILE_PATTERN;

    public static String alternativeMimeType(MediaFormat format) {
        throw new UnsupportedOperationException();
    }
}

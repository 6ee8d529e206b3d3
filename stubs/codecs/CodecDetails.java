// Stand-in for a library-internal type that only unreached code uses.
package codecs;

import media.MediaFormat;

public abstract class CodecDetails {
    public String mimeType;

    public abstract boolean isFormatSupported(MediaFormat format, boolean z);
}

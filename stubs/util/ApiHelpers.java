// Stand-in for a library-internal type that only unreached code uses.
package util;

import android.media.MediaCodec;

public final class ApiHelpers {
    public static MediaCodec.CryptoInfo.Pattern createPattern() {
        throw new UnsupportedOperationException();
    }
}

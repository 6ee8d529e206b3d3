/*
 * Pairs a platform MediaCodec.CryptoInfo with an encryption pattern object that a helper creates
 * once, at construction.
 */
package app.codec;

import android.media.MediaCodec;

import util.ApiHelpers;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        pattern = ApiHelpers.createPattern();
    }

}

/*
 * Decoder contract: queue subtitle input, dequeue input and output buffers, flush, release.
 */
package app.codec;

import subtitles.SubtitleInput;

public interface CodecInterface {
    void queueInputBuffer(SubtitleInput input);

    Object dequeueInputBuffer();

    void release();

    void flush();

    Object dequeueOutputBuffer();
}

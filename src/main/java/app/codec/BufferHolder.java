/*
 * Codec buffer subtype adding a public durationUs field and an abstract release step.
 */
package app.codec;

public abstract class BufferHolder extends CodecBuffer {

    public long durationUs;

    public BufferHolder(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public abstract void release();
}

/*
 * One input buffer of a MediaCodec encoder, by its codec index.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public final class EncoderInputBuffer {
    public final MediaCodec codec;
    public final int index;

    public EncoderInputBuffer(MediaCodec codec, int index) {
        this.codec = codec;
        this.index = index;
    }

    public ByteBuffer getBuffer() {
        return codec.getInputBuffer(index);
    }
}

/*
 * The codec of a video encoder that takes its frames from an input surface; stopping it is done
 * by flushing when the device allows it.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;

public final class CodecWrapper {
    public final MediaCodec codec;
    public Surface inputSurface;

    public CodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }
}

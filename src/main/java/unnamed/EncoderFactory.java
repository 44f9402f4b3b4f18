/*
 * Makes the video encoder of a configuration: a MediaCodec encoder for its mime type, configured
 * with its format and taking its frames from an input surface.
 */
package unnamed;

import android.media.MediaCodec;

import java.io.IOException;

public class EncoderFactory {
    public MediaCodec createEncoder(EncoderConfig config) throws IOException {
        MediaCodec codec = MediaCodec.createEncoderByType(config.mimeType);
        try {
            codec.configure(config.toMediaFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
        return codec;
    }
}

/*
 * Configures an encoder session for a surface request: on the session's executor it makes the
 * encoder with the configuration, hands the encoder's input surface to the request, and completes
 * with the encoder (or with what failed). Once the request lets the surface go the session may be
 * released.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;

public final class EncoderConfigureTask {
    public final VideoEncoderSession session;
    public final SurfaceRequest request;
    public final EncoderConfig config;

    public EncoderConfigureTask(VideoEncoderSession session, SurfaceRequest request, EncoderConfig config) {
        this.session = session;
        this.request = request;
        this.config = config;
    }

    public Object attachCompleter(FutureCompleter completer) {
        session.executor.execute(() -> {
            try {
                MediaCodec codec = session.encoderFactory.createEncoder(config);
                session.encoder = codec;
                Surface input = codec.createInputSurface();
                session.inputSurface = input;
                session.state = VideoEncoderSession.READY;
                request.provideSurface(input, session.sequentialExecutor, result -> {
                    if (session.readyToReleaseCompleter != null) {
                        session.readyToReleaseCompleter.set(null);
                    }
                });
                completer.set(codec);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
        return "configure " + session;
    }
}

/*
 * Told, on the recorder's executor, how configuring its new encoder session ended: the encoder
 * becomes the recorder's video encoder while that session is still the recorder's; a failure is
 * logged.
 */
package unnamed;

import android.media.MediaCodec;

public final class EncoderConfiguredCallback implements SingleValueObserver {
    public final VideoRecorderSession recorderSession;
    public final VideoEncoderSession encoderSession;

    public EncoderConfiguredCallback(VideoRecorderSession recorderSession, VideoEncoderSession encoderSession) {
        this.recorderSession = recorderSession;
        this.encoderSession = encoderSession;
    }

    @Override
    public void c(Disposable2 disposable) {
    }

    @Override
    public void onSuccess(Object encoder) {
        VideoRecorder recorder = recorderSession.recorder;
        if (recorder.videoEncoderSession == encoderSession) {
            recorder.videoEncoder = (MediaCodec) encoder;
        }
    }

    @Override
    public void onError(Throwable error) {
        ErrorLogger.warn("Recorder", "VideoEncoder Setup error: " + error, error);
    }
}

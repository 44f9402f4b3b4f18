/*
 * Told how configuring an encoder session ended: a failed configuration releases the session.
 */
package unnamed;

public final class EncoderSessionCallback implements SingleValueObserver {
    public final VideoEncoderSession session;

    public EncoderSessionCallback(VideoEncoderSession session) {
        this.session = session;
    }

    @Override
    public void c(Disposable2 disposable) {
    }

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onError(Throwable error) {
        ErrorLogger.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error);
        session.release();
    }
}

/*
 * Callback of a restarted repeating recording request. On the first completed capture of the
 * session generation it was made for, the restart is over: restarting is cleared, the encoder is
 * asked for a key frame so the stream can be decoded from there, and the waiter is told. Captures
 * after a later release (another generation) change nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

public final class RepeatingCallback extends CameraCaptureSession.CaptureCallback {
    public final VideoCaptureSession session;
    public final long generation;
    public final MediaCodec codec;
    public final CaptureLogger logger;
    public final Disposable3 waiter;
    public boolean done;

    public RepeatingCallback(VideoCaptureSession session, long generation, MediaCodec codec, CaptureLogger logger, Disposable3 waiter) {
        this.session = session;
        this.generation = generation;
        this.codec = codec;
        this.logger = logger;
        this.waiter = waiter;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request, TotalCaptureResult result) {
        if (done || session.sessionGeneration.get() != generation) {
            return;
        }
        done = true;
        session.restarting = false;
        try {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            codec.setParameters(params);
        } catch (IllegalStateException e) {
            Log.w(CaptureLogger.TAG, "Codec not ready for a key frame request", e);
        }
        waiter.onDone();
    }
}

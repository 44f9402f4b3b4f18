/*
 * Handles the outcome of configuring a camera capture session for a VideoCaptureSession. Each
 * instance keeps the generation that was current when the session was requested, and it acts only
 * while the owner's sessionGeneration still matches. On success it stores the session on the
 * owner, starts the repeating request (optionally with an encoder capture callback) and invokes
 * the readyCallback's getItem. Failures are reported through DeviceDetailsMapper.onFailed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final CaptureLogger recorder;
    public final CameraDevice cameraDevice;
    public final long generation;
    public final MediaCodec encoder;
    public final boolean useEncoder;
    public final VideoCaptureSession owner;
    public final CaptureRequest request;
    public final DeviceDetailsMapper callback;

    public CaptureSessionCallback(VideoCaptureSession videoCaptureSession, long j, CameraDevice cameraDevice, CaptureRequest captureRequest, boolean z, MediaCodec mediaCodec, CaptureLogger captureLogger, DeviceDetailsMapper deviceDetailMapper) {
        this.owner = videoCaptureSession;
        this.generation = j;
        this.cameraDevice = cameraDevice;
        this.request = captureRequest;
        this.useEncoder = z;
        this.encoder = mediaCodec;
        this.recorder = captureLogger;
        this.callback = deviceDetailMapper;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();
        Log.w(CaptureLogger.TAG, "Session configuration failed");
        // A failure for an outdated generation is only logged.
        if (this.owner.sessionGeneration.get() == this.generation) {
            this.callback.onFailed();
        }
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        DeviceDetailsMapper onCaptureCompleted = this.callback;
        cameraCaptureSession.getClass();

        VideoCaptureSession videoCaptureSession = this.owner;
        AtomicLong sessionGeneration = videoCaptureSession.sessionGeneration;
        // A session from an outdated open request or another device is discarded.
        if (sessionGeneration.get() != this.generation || videoCaptureSession.cameraDevice != this.cameraDevice) {
            cameraCaptureSession.close();
            return;
        }

        videoCaptureSession.captureSession = cameraCaptureSession;
        try {
            CaptureRequest captureRequest = this.request;
            boolean z = this.useEncoder;
            CaptureLogger captureLogger = this.recorder;
            RepeatingCallback captureCallback = null;
            // The per-frame callback is attached only when encoding is requested and an encoder
            // exists; otherwise the repeating request gets a null callback.
            if (z && this.encoder != null) {
                String tag = CaptureLogger.TAG;
                CaptureHook captureHook = new CaptureHook((byte) 2);
                captureCallback = new RepeatingCallback(videoCaptureSession, this.generation, this.encoder, captureLogger, captureHook);
            }

            // Capture callbacks are delivered on the logger's handler.
            cameraCaptureSession.setRepeatingRequest(captureRequest, captureCallback, captureLogger.getHandler());
            ValueSupplier imageHandlerCallback = (ValueSupplier) onCaptureCompleted.readyCallback;
            if (imageHandlerCallback != null) {
                imageHandlerCallback.getItem();
            }
        } catch (Exception e) {
            Log.e(CaptureLogger.TAG, "Failed to set repeating request", e);
            // Cleanup runs only if this session is still current; incrementing the generation
            // first invalidates every outstanding callback from this attempt, then the session and
            // device are closed and failure is reported.
            if (sessionGeneration.get() == this.generation && videoCaptureSession.captureSession == cameraCaptureSession) {
                sessionGeneration.incrementAndGet();
                videoCaptureSession.captureSession = null;
                cameraCaptureSession.close();
                this.cameraDevice.close();
                onCaptureCompleted.onFailed();
            }
        }
    }
}

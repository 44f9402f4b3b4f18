/*
 * The capture session reported to state callbacks for a session that has no camera device behind
 * it: it takes no requests and has nothing to close.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * Each method that would reach a camera device or submit a request throws
 * UnsupportedOperationException. stopRepeating, abortCaptures, tearDown and close do nothing, so
 * cleanup code can call them on this session without a failure.
 */
public final class CaptureSessionStub extends CameraCaptureSession {
    @Override
    public CameraDevice getDevice() {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public void prepare(Surface surface) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public void finalizeOutputConfigurations(List outputConfigs) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    /**
     * Because the single, burst and repeating submit methods all throw, this session never returns
     * a capture sequence id.
     */
    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    /**
     * isReprocessable reports false, so there is no reprocessing input surface, and this returns
     * null.
     */
    @Override
    public Surface getInputSurface() {
        return null;
    }

    public void prepare(int maxCount, Surface surface) {
        throw new UnsupportedOperationException("No camera device behind this session");
    }

    public void tearDown(Surface surface) {
    }

    /**
     * Closing repeatedly is harmless, since there is no device or stream to release.
     */
    @Override
    public void close() {
    }
}

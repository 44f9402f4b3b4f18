/*
 * Base of the camera controllers. Once the camera provider is ready it is stored in consumer, the
 * controller starts its camera (start, which each controller implements) and dispatchResult
 * completes initialization with the given result, so code waiting for the controller can go on.
 * cameraSelector picks the camera, enabledUseCases the use cases bound with it (bit 1 image
 * capture, bit 2 image analysis, bit 4 video capture); camera is the bound camera, null until
 * start binds one. Changing the selector restarts the camera, and goes back to the previous
 * selector if that start fails.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.MutableLiveData;

public abstract class CameraController2 {
    public static final String TAG = "CameraController";

    public ConsumerWrapper consumer;
    public final ResolvableFuture initialization = ResolvableFuture.create();
    public CameraSelectorMode cameraSelector = LensSelector.DEFAULT;
    public byte enabledUseCases = 3;
    public Object camera;
    public final ImageCapture imageCapture = new ImageCapture();
    /** The screen flash given by the preview view; null until one is set. */
    public ScreenFlashInfo screenFlash;

    public abstract void start();

    public void dispatchResult(Object result) {
        initialization.set(result);
    }

    public ScreenFlashInfo getScreenFlash() {
        return screenFlash;
    }

    public void setCameraSelector(CameraSelectorMode selector) {
        ThreadCheck.checkMainThread();
        CameraSelectorMode previous = this.cameraSelector;
        if (previous == selector) {
            return;
        }
        this.cameraSelector = selector;
        if (consumer == null) {
            return;
        }
        try {
            start();
        } catch (RuntimeException e) {
            this.cameraSelector = previous;
            throw e;
        }
    }

    /** Whether pinch gestures on the preview change the zoom. */
    public boolean pinchToZoomEnabled = true;
    /** The current ZoomValues; empty until the camera has published one. */
    public final MutableLiveData zoomState = new MutableLiveData();
    /** The zoom of the bound camera, which its pictures are taken with; null while none is bound. */
    public ZoomControl zoomControl;

    /** True once use cases are bound to a camera. */
    public boolean isAttached() {
        return camera != null;
    }

    /**
     * Asks the camera's zoom control for the zoom ratio given, held within the current
     * ZoomValues' range, and publishes it; nothing changes while no zoom value is known.
     */
    public void setZoomRatio(float ratio) {
        ZoomValues current = (ZoomValues) zoomState.getValue();
        if (current != null) {
            float held = Math.min(Math.max(ratio, current.minRatio), current.maxRatio);
            if (zoomControl != null) {
                zoomControl.createZoomRequest(held, imageCapture);
            }
            zoomState.setValue(new ZoomValues(held, current.minRatio, current.maxRatio));
        }
    }
}

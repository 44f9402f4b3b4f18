/*
 * Camera controller tied to a lifecycle: its camera is bound for lifecycleOwner once both the
 * owner and the camera provider are there. restartCamera starts it again after a change; when
 * that start fails the given runnable puts the change back before the failure goes on. Starting
 * also gives the bound camera its zoom control and starts following the device's rotation, which
 * the pictures are turned by.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Range;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwner;

public final class CameraControllerImpl extends CameraControllerBase {
    public final Context context;
    public LifecycleOwner lifecycleOwner;
    /** Hands the device's rotation, as a Surface.ROTATION_ value, to the pictures' target rotation. */
    public final RotationProvider rotationProvider = new RotationProvider(new CallbackDispatcher(this, (byte) 0), AndroidUtils.getScheduler());
    /** Turns the device's orientation into a rotation for rotationProvider; listening from the first start on. */
    public final OrientationEventListener orientationListener;

    public CameraControllerImpl(Context context) {
        this.context = context.getApplicationContext();
        orientationListener = new OrientationEventListener(this.context) {
            private int rotation = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int current = degrees >= 315 || degrees < 45 ? Surface.ROTATION_0 : degrees >= 225 ? Surface.ROTATION_90 : degrees >= 135 ? Surface.ROTATION_180 : Surface.ROTATION_270;
                if (current != rotation) {
                    rotation = current;
                    rotationProvider.postRotation(current);
                }
            }
        };
        // As CameraX's controller: the process provider's get-instance, wrapped (kind 10), becomes the consumer on the main thread.
        AppUtils.chain(AppUtils.chain(ServiceBinder.getInstance(this.context), new ModeSwitchingAdapter((ThrowingFunction) new ThrowingCallbacks((byte) 10)::apply, (byte) 0), DefaultDispatcher.getInstance()), new ModeSwitchingAdapter(new ResultConsumer(this), (byte) 0), ExecutorHolder.mainThreadExecutor);
    }

    /**
     * Binds the use cases for the owner; does nothing until both owner and provider are set. The
     * camera is reached through the provider, which stands for it here; image capture is bound
     * only while its use case (bit 1) is enabled.
     */
    @Override
    public void start() {
        if (lifecycleOwner == null) {
            ErrorLogger.debug(TAG, "Lifecycle is not set.");
            return;
        }
        if (consumer == null) {
            ErrorLogger.debug(TAG, "CameraProvider is not ready.");
            return;
        }
        camera = consumer.provider;
        orientationListener.enable();
        imageCapture.camera = (enabledUseCases & 1) != 0 ? camera : null;
        imageCapture.lensFacing = cameraSelector.getLensFacing();
        imageCapture.parameters.clear();
        zoomControl = null;
        zoomState.setValue(null);
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = imageCapture.findCameraId(manager);
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            zoomControl = zoomControlFor(new CameraPropertiesSource(cameraId, new CameraPropertiesImpl(characteristics)));
            zoomState.setValue(new ZoomValues(1.0f, zoomControl.lowerBound(), zoomControl.upperBound()));
        } catch (Exception e) {
            ErrorLogger.debug(TAG, "No zoom for the camera: " + e);
        }
    }

    /**
     * The camera's zoom: its zoom ratio range where the camera gives one (API 30 on), else a crop
     * of the sensor's active area up to its largest digital zoom.
     */
    public static ZoomControl zoomControlFor(CameraPropertiesSource camera) {
        Range ratioRange = Build.VERSION.SDK_INT >= 30 ? (Range) camera.properties.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) : null;
        return ratioRange != null ? new MultiTypeHolder2(camera, ratioRange, (byte) 0) : new Scope2(camera);
    }

    public void restartCamera(Runnable restoreStateRunnable) {
        try {
            start();
        } catch (RuntimeException e) {
            if (restoreStateRunnable != null) {
                restoreStateRunnable.run();
            }
            throw e;
        }
    }
}

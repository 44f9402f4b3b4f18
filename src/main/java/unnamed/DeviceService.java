/*
 * The device's cameras as the app uses them. isAvailable tells whether the device has any
 * camera; initialize makes an operation that looks the cameras up (the list is kept in
 * cameraIds) and completes, or fails with the camera service's error. force looks them up again
 * even when already done.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

public final class DeviceService {
    public final Context context;
    public volatile String[] cameraIds;

    public DeviceService(Context context) {
        this.context = context;
    }

    public final boolean isAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public final AsyncOperation initialize(boolean force) {
        return new AsyncOperation() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                if (cameraIds == null || force) {
                    try {
                        cameraIds = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList();
                    } catch (Exception e) {
                        observer.onError(e);
                        return;
                    }
                }
                observer.onComplete();
            }
        };
    }
}

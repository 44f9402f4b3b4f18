/*
 * Asks a camera, before it is opened, whether a session configuration is supported. The platform
 * version uses the CameraManager of the context; a Play Services version named in the manifest
 * extends this class and has the same constructor.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class CameraDeviceSetup {
    public final CameraManager cameraManager;

    public CameraDeviceSetup(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}

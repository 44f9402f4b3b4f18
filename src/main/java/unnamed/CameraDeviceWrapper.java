/*
 * An opened camera device.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Holds one opened CameraDevice in a final field, set once by the constructor.
 */
public final class CameraDeviceWrapper {
    public final CameraDevice device;

    public CameraDeviceWrapper(CameraDevice device) {
        this.device = device;
    }
}

/*
 * Camera properties read from the platform's CameraCharacteristics; a missing key gives null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraPropertiesImpl implements CameraProperties {
    public final CameraCharacteristics characteristics;

    public CameraPropertiesImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}

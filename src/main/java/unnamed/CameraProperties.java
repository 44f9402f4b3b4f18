/*
 * The static properties of one camera, read by characteristics key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraProperties {
    Object get(CameraCharacteristics.Key key);
}

/*
 * Camera state with no capture going on; value is what the camera is idle with (its
 * configuration as the camera gives it, its StateSession once the holder has wrapped it).
 */
package unnamed;

public final class CameraStateIdle extends CameraState {
    public final Object value;

    public CameraStateIdle(Object value) {
        this.value = value;
    }
}

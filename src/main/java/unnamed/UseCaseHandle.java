/*
 * A use case bound to a camera (preview, image capture, video capture, ...).
 */
package unnamed;

public abstract class UseCaseHandle {
    /**
     * This use case's configuration for the given camera, built from the two configurations
     * paired with it (the extended one, then the camera's default one).
     */
    public abstract Object build(CameraDeviceInfo cameraInfo, Object extendedConfig, Object defaultConfig);
}

/*
 * One camera, by id, with its properties.
 */
package unnamed;

public final class CameraPropertiesSource {
    public final String cameraId;
    public final CameraProperties properties;

    public CameraPropertiesSource(String cameraId, CameraProperties properties) {
        this.cameraId = cameraId;
        this.properties = properties;
    }
}

/*
 * A camera capture session as its users see it: the camera it belongs to and the session.
 */
package unnamed;

public final class CameraSessionHolder {
    public final String cameraId;
    public final Object session;

    public CameraSessionHolder(String cameraId, Object session) {
        this.cameraId = cameraId;
        this.session = session;
    }
}

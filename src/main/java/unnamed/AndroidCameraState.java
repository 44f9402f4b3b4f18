/*
 * The state of a camera device as the platform reported it (opened, closed, disconnected or
 * failed with an error code).
 */
package unnamed;

public final class AndroidCameraState {
    public final String cameraId;
    public final int state;

    public AndroidCameraState(String cameraId, int state) {
        this.cameraId = cameraId;
        this.state = state;
    }
}

/*
 * Result of trying to open a camera: the camera state when it opened, else the error it failed
 * with. Bit 1 of defaults marks a camera state left out (null).
 */
package unnamed;

public final class CameraStateResult {
    public final AndroidCameraState cameraState;
    public final CameraError error;

    public CameraStateResult(AndroidCameraState cameraState, CameraError error, int defaults) {
        this.cameraState = (defaults & 1) != 0 ? null : cameraState;
        this.error = error;
    }

    @Override
    public String toString() {
        return "OpenCameraResult(cameraState=" + cameraState + ", errorCode=" + error + ")";
    }
}

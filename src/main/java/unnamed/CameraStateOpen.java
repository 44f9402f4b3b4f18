/*
 * Camera state of a device that is still open when a closed one was expected; cause holds what
 * kept it open, or null.
 */
package unnamed;

public final class CameraStateOpen extends CameraState {
    public final CameraError cause;

    public CameraStateOpen(CameraError cause) {
        this.cause = cause;
    }
}

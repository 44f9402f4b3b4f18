/*
 * Camera state after the device reported an error: error holds the error code, which callers wrap
 * into their result after closing the machine.
 */
package unnamed;

public final class CameraStateError extends CameraState {
    public final CameraError error;

    public CameraStateError(CameraError error) {
        this.error = error;
    }
}

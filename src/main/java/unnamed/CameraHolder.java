/*
 * The camera being opened, shared between the opening code and its cancel handler: the handler
 * clears it when opening is cancelled.
 */
package unnamed;

public final class CameraHolder {
    public AndroidCameraState camera;
}

/*
 * The camera a frame came from.
 */
package unnamed;

public final class FrameOrigin {
    public final String cameraId;

    public FrameOrigin(String cameraId) {
        this.cameraId = cameraId;
    }
}

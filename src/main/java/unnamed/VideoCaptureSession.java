/*
 * One running video capture for a call: the daemon's native input that frames go to and the
 * rotation (in degrees) the frames are sent with.
 */
package unnamed;

public final class VideoCaptureSession {
    public final Object nativeId;
    public int rotation;
    /** The screen projection a screen-sharing capture reads from, null for a camera. */
    public android.media.projection.MediaProjection mediaProjection;
    /** Whether a capture started from mediaProjection; an unused one is stopped after a while. */
    public boolean projectionUsed;

    public VideoCaptureSession(Object nativeId, int rotation) {
        this.nativeId = nativeId;
        this.rotation = rotation;
    }
}

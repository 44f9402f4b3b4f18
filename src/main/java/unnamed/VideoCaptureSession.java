/*
 * One running video capture for a call: the daemon's native input that frames go to and the
 * rotation (in degrees) the frames are sent with.
 */
package unnamed;

public final class VideoCaptureSession {
    public final Object nativeId;
    public int rotation;

    public VideoCaptureSession(Object nativeId, int rotation) {
        this.nativeId = nativeId;
        this.rotation = rotation;
    }
}

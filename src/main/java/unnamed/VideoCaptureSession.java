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
    /** The camera the frames come from, its id, and the capture session repeating the request. */
    public String cameraId;
    public android.hardware.camera2.CameraDevice cameraDevice;
    public android.hardware.camera2.CameraCaptureSession captureSession;
    /** Where the request draws: the preview and the encoder's input surface. */
    public android.view.Surface previewSurface;
    public android.view.Surface encoderSurface;
    /** The reader the camera draws into when its frames go to the daemon (previewSurface is its surface). */
    public android.media.ImageReader imageReader;
    /** The encoder the frames go through; null when the frames are not encoded. */
    public android.media.MediaCodec mediaCodec;
    /** Bumped at each release; sessionGeneration tells callbacks of an earlier session apart. */
    public final java.util.concurrent.atomic.AtomicInteger releaseCounter = new java.util.concurrent.atomic.AtomicInteger();
    public final java.util.concurrent.atomic.AtomicLong sessionGeneration = new java.util.concurrent.atomic.AtomicLong();
    /** Set while the repeating request is being restarted. */
    public volatile boolean restarting;

    public VideoCaptureSession(Object nativeId, int rotation) {
        this.nativeId = nativeId;
        this.rotation = rotation;
    }
}

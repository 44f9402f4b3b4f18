/*
 * The video capture device's log tag and status: status holds the device's latest state, which
 * becomes ERROR_STATE when the device fails to start. cameraManager opens the cameras; their
 * callbacks run on the handler's thread. projectionTimeout is the pending stop of an unused screen
 * projection.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.view.Surface;

public class CaptureLogger {
    public static final String TAG = LogUtils.getTag(CaptureLogger.class);
    public static final String ERROR_STATE = "ERROR";

    public final Subscriptions status = new Subscriptions(null);
    public CameraManager cameraManager;
    public SubjectObservable.ConsumerObserver projectionTimeout;
    public Handler handler;

    /** The handler of the camera thread, started on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("CameraCapture");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Stops and frees the session's encoder and its input surface. */
    public static void releaseSession(VideoCaptureSession session) {
        MediaCodec codec = session.mediaCodec;
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                // Not started, or already stopped.
            }
            codec.release();
            session.mediaCodec = null;
        }
        Surface surface = session.encoderSurface;
        if (surface != null) {
            surface.release();
            session.encoderSurface = null;
        }
    }

    /** A recording request drawing into both surfaces at the frame rate range given. */
    public static CaptureRequest buildCaptureRequest(CameraDevice camera, Surface encoder, Surface preview, Range<Integer> fpsRange) throws CameraAccessException {
        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        builder.addTarget(preview);
        builder.addTarget(encoder);
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        if (fpsRange != null) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
        return builder.build();
    }

    /**
     * The range to record at among those the camera offers: the highest top frame rate, and of
     * those the highest bottom one (a steady rate). Null when there is none.
     */
    public static Range<Integer> selectFpsRange(Range<Integer>[] ranges) {
        Range<Integer> best = null;
        if (ranges == null) {
            return null;
        }
        for (Range<Integer> range : ranges) {
            if (best == null || range.getUpper() > best.getUpper()
                    || (range.getUpper().equals(best.getUpper()) && range.getLower() > best.getLower())) {
                best = range;
            }
        }
        return best;
    }
}

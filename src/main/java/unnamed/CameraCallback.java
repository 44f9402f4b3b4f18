/*
 * Callback for the capture requests of a camera. Each event does nothing unless a subclass
 * overrides it, so a subclass takes only the events it needs.
 */
package unnamed;

public abstract class CameraCallback {
    /**
     * Progress of a capture that is still being processed, given with the capture config id of
     * its request (see CameraUtils.wrap) and a percentage.
     */
    public void deliver(int captureConfigId, int progress) {
    }

    /** A capture of the request tagged with captureConfigId completed with the result. */
    public void onCaptureCompleted(int captureConfigId, CaptureResultInfo result) {
    }

    /** A capture of the request tagged with captureConfigId failed. */
    public void onCaptureFailed(int captureConfigId, CaptureFailureInfo failure) {
    }
}

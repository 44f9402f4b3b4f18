/*
 * Metadata of one captured frame, read from the CaptureResult the camera delivered for it.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class TrackGroups {
    public final CaptureResult frame;
    /** The values recorded for each key of the frame (a List per CaptureResult.Key). */
    public final java.util.Map groups = new java.util.HashMap();

    public TrackGroups(CaptureResult frame) {
        this.frame = frame;
    }
}

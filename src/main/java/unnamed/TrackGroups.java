/*
 * Metadata of one captured frame, read from the CaptureResult the camera delivered for it.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class TrackGroups {
    public final CaptureResult frame;

    public TrackGroups(CaptureResult frame) {
        this.frame = frame;
    }
}

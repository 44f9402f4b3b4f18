/*
 * The result of a completed capture as the camera reported it (its capture result).
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class CaptureResultInfo {
    public final CaptureResult result;

    public CaptureResultInfo(CaptureResult result) {
        this.result = result;
    }
}

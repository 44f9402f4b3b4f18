/*
 * A failed capture as the camera reported it (its capture failure).
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureInfo {
    public final CaptureFailure failure;

    public CaptureFailureInfo(CaptureFailure failure) {
        this.failure = failure;
    }
}

/*
 * Listener that inspects each camera frame's auto-exposure metadata and posts 0 to aeController
 * when exposure compensation is 0. With both values present, the AE state must also be 2, 3 or 4.
 * With no AE state reported, a zero compensation alone is enough. Frames without a compensation
 * value post nothing.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

public final class AutoExposureListener implements PlayerListener {
    public final SparseTable aeController;

    public AutoExposureListener(SparseTable aeController) {
        this.aeController = aeController;
    }

    @Override
    public final void onMediaItemTransition(CaptureRequest2 request, long frameNumber, MediaItem frame) {
        Integer zero = 0;
        ResultMetadata metadata = frame.metadata;
        CaptureResult.Key aeStateKey = CaptureResult.CONTROL_AE_STATE;
        aeStateKey.getClass();
        metadata.getClass();
        Integer aeState = (Integer)metadata.values.get(aeStateKey);
        CaptureResult.Key compensationKey = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
        compensationKey.getClass();
        metadata.getClass();
        Integer compensation = (Integer)metadata.values.get(compensationKey);
        SparseTable holder = this.aeController;
        if(aeState != null && compensation != null) {
            int state = aeState.intValue();
            // AE states 2, 3 and 4: converged, locked and flash required
            if((state == 2 || state == 3 || state == 4) && compensation.intValue() == 0) {
                holder.set(zero);
            }
        }
        else if(compensation != null && compensation.intValue() == 0) {
            holder.set(zero);
        }
    }
}

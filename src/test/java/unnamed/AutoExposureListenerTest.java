/*
 * Feeds AutoExposureListener capture frames built from an AE state and an exposure compensation.
 * It checks when the pending SparseTable future completes. frame() wraps the values in
 * ResultMetadata inside a MediaItem, and a null in either value stands for an absent entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.hardware.camera2.CaptureResult;

import org.junit.Test;

import java.util.HashMap;

public class AutoExposureListenerTest {
    private static MediaItem frame(Integer aeState, Integer compensation) {
        HashMap values = new HashMap();
        values.put(CaptureResult.CONTROL_AE_STATE, aeState);
        values.put(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, compensation);
        return new MediaItem(new ResultMetadata(values));
    }

    /** Zero compensation completes the exposure change once AE has converged (or reports no state). */
    @Test
    public void completesOnZeroCompensationWithSettledAe() throws Exception {
        SparseTable pending = new SparseTable();
        AutoExposureListener listener = new AutoExposureListener(pending);
        // None of the first three completes: (1, 0) has zero compensation but AE state 1
        // (searching), (2, 1) has nonzero compensation, and (null, null) has no compensation.
        listener.onMediaItemTransition(null, 1, frame(1, 0));
        listener.onMediaItemTransition(null, 2, frame(2, 1));
        listener.onMediaItemTransition(null, 3, frame(null, null));
        assertFalse(pending.isDone());
        // State 2 (CONTROL_AE_STATE_CONVERGED) with zero compensation completes the future with 0.
        listener.onMediaItemTransition(null, 4, frame(2, 0));
        assertEquals(0, pending.get());

        SparseTable noState = new SparseTable();
        // With no AE state, zero compensation completes the future on the first frame.
        new AutoExposureListener(noState).onMediaItemTransition(null, 5, frame(null, 0));
        assertEquals(0, noState.get());
    }
}

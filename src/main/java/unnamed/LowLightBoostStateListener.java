/*
 * Reports the camera's low-light boost state from each capture result to a LowLightBoostHandler,
 * but only while that handler has a callback and boost enabled.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostStateListener implements PlayerListener {
    public final LowLightBoostHandler listener;

    public LowLightBoostStateListener(LowLightBoostHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onMediaItemChanged(CaptureRequest2 item, long updateFlags, MediaItem state) {
        // The CONTROL_LOW_LIGHT_BOOST_STATE key exists only from API level 35.
        if (Build.VERSION.SDK_INT >= 35) {
            LowLightBoostHandler listener = this.listener;
            if (listener.callback != null && listener.boostEnabled) {
                ResultMetadata result = state.metadata;
                CaptureResult.Key<Integer> key = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
                key.getClass();
                result.getClass();
                Integer value = (Integer) result.values.get(key);
                if (value != null) {
                    int lightBoostState = value;
                    // A missing value reports nothing; state 1 is passed as 1 and any other state
                    // as 0, together with the handler's boostTarget.
                    listener.reportBoostState(listener.boostTarget,
                            lightBoostState == 1 ? 1 : 0);
                }
            }

        }
    }
}

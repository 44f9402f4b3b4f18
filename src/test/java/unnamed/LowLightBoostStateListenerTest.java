/*
 * LowLightBoostStateListener reads CONTROL_LOW_LIGHT_BOOST_STATE from each frame's result metadata
 * and writes a value into the handler's boostTarget, but only while boostEnabled is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.hardware.camera2.CaptureResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LowLightBoostStateListenerTest {
    /**
     * Wraps one metadata entry, the boost state, in the MediaItem shape the listener receives for
     * each frame.
     */
    private static MediaItem frame(int boostState) {
        return new MediaItem(new ResultMetadata(Collections.singletonMap(CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE, boostState)));
    }

    /** Active boost (1) is reported as 1, any other state as 0, only while boost is on. */
    @Test
    public void reportsBoostStateOnlyWhileEnabled() {
        LowLightBoostHandler handler = new LowLightBoostHandler();
        LowLightBoostStateListener listener = new LowLightBoostStateListener(handler);
        handler.callback = new Object();

        listener.onMediaItemChanged(null, 1, frame(1));
        // Boost is still disabled, so even an active state 1 leaves boostTarget with no value.
        assertNull(handler.boostTarget.getValue());

        handler.boostEnabled = true;
        listener.onMediaItemChanged(null, 2, frame(1));
        assertEquals(1, handler.boostTarget.getValue());
        listener.onMediaItemChanged(null, 3, frame(0));
        // A state of 0 is reported as 0, overwriting the 1 from the frame before.
        assertEquals(0, handler.boostTarget.getValue());
    }
}

/*
 * Drives SyncAction against a real OnBackPressedDispatcher under Robolectric and records which
 * back-callback methods fire. A Recorder counts presses and cancels, and a one-element array
 * counts runs of the dispatcher's fallback, so each step shows whether the byte mode led to a
 * cancel, a press, or past a disabled callback to the fallback. All steps share one dispatcher,
 * and the gesture is started first so the dispatcher has an in-progress callback for the cancel to
 * reach.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncActionTest {
    /**
     * Built enabled through super(true), so the dispatcher routes events to it as soon as it is
     * added; the two counters are what the test reads.
     */
    static final class Recorder extends OnBackPressedCallback {
        int pressed;
        int cancelled;

        Recorder() {
            super(true);
        }

        @Override
        public void handleOnBackPressed() {
            pressed++;
        }

        @Override
        public void handleOnBackCancelled() {
            cancelled++;
        }
    }

    @Test
    public void modeOneCancelsTheBackGestureAndOtherModesPressBack() {
        int[] fallback = {0};
        // The lambda is the fallback the dispatcher runs when no enabled callback takes the press;
        // the array lets the lambda change a count it could not reassign.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> fallback[0]++);
        Recorder callback = new Recorder();
        dispatcher.addCallback(callback);

        dispatcher.dispatchOnBackStarted(new BackEventCompat(0f, 0f, 0f, BackEventCompat.EDGE_LEFT));
        // Mode 1 returns Unit and reaches handleOnBackCancelled only, leaving the press count at
        // zero.
        assertSame(Unit.INSTANCE, new SyncAction(dispatcher, (byte) 1).getItem());
        assertEquals(1, callback.cancelled);
        assertEquals(0, callback.pressed);

        assertSame(Unit.INSTANCE, new SyncAction(dispatcher, (byte) 0).getItem());
        assertEquals(1, callback.pressed);
        assertEquals(0, fallback[0]);

        // With no enabled callback the dispatcher's fallback runs instead.
        callback.setEnabled(false);
        // Mode 2 presses back the same way mode 0 did: with the Recorder disabled, its press count
        // stays at one and the fallback count rises to one.
        new SyncAction(dispatcher, (byte) 2).getItem();
        assertEquals(1, callback.pressed);
        assertEquals(1, fallback[0]);
    }
}

/*
 * Checks that FirebaseInitRequest.getItem branches on its last byte argument. Kind 0, on a
 * JamiApplicationFirebase that is not yet initialized, returns UnitResult.a and posts push
 * initialization to the main looper 5000 ms ahead. Kinds 1 and 2 dismiss the Dialog passed as the
 * receiver. Robolectric simulates the main looper and the dialogs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInitRequestTest {

    // Kind 0: an app without a push token schedules push initialization 5 s later.
    @Test
    public void kind0SchedulesPushInitWhenNotInitialized() {
        JamiApplicationFirebase app = new JamiApplicationFirebase();
        // The app goes into the static ApplicationHolder before the request runs, and
        // isInitialized() must be false for the scheduling branch.
        ApplicationHolder.instance = app;
        assertFalse(JamiApplicationFirebase.isInitialized());
        Object result = new FirebaseInitRequest(0, app, JamiApplicationFirebase.class, "init", "init()V", 0, (byte) 0).getItem();
        assertEquals(UnitResult.a, result);
        // The delay is the last scheduled task time minus current uptime, so 5000 ms means the
        // task was posted that far ahead of now.
        assertEquals(Duration.ofMillis(5000), shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())));
    }

    // Kinds 1 and others: the receiver dialog is dismissed.
    @Test
    public void otherKindsDismissTheDialog() {
        for (byte kind : new byte[]{1, 2}) {
            Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
            // The dialog must be showing first, so that isShowing() turning false proves the
            // request dismissed it.
            dialog.show();
            new FirebaseInitRequest(0, dialog, Dialog.class, "dismiss", "dismiss()V", 0, kind).getItem();
            assertFalse(dialog.isShowing());
        }
    }
}

/*
 * Runs an accepted call and checks the DRingService started for it. The test takes the last
 * ACTION_CALL intent among the started services, builds the service from that intent, and reads
 * its foreground notification. It then hangs up and checks that the service is stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.callNotification;
import static unnamed.CallTestSupport.screen;

import android.app.Notification;
import android.content.Intent;

import cx.ring.client.CallActivity;
import cx.ring.service.DRingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's service during a call. */
@RunWith(RobolectricTestRunner.class)
public class CallForegroundServiceTest {
    /** A current call starts the app's service in the foreground with the call's notification; it is stopped when the call ends. */
    @Test
    public void serviceRunsInTheForegroundDuringACall() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        CallActivity[] screens = CallTestSupport.ring(alice, bob, false);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        // Waits until the current-call notification has replaced the incoming one.
        await(() -> callNotification("current_call") != null && callNotification("incoming_call2") == null);

        Intent started = null;
        // Drains every started-service intent and keeps the last one with ACTION_CALL; the others
        // are skipped.
        for (Intent next = shadowOf(app()).getNextStartedService(); next != null; next = shadowOf(app()).getNextStartedService()) {
            if (DRingService.ACTION_CALL.equals(next.getAction())) started = next;
        }
        // Robolectric records started services without running them, so the service is created
        // here and given the captured intent.
        DRingService service = Robolectric.buildService(DRingService.class, started).create().startCommand(0, 1).get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(Notification.CATEGORY_CALL, foreground.category);
        assertEquals("current_call", foreground.getChannelId());
        assertFalse(shadowOf(service).isForegroundStopped());

        screen(screens[1]).binding.callHangupBtn.performClick();
        await(() -> callNotification(null) == null);
        // The next stopped-service intent names DRingService.
        assertEquals(DRingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @After
    public void stopDaemon() {
        app().mDaemonService.stopDaemon();
    }
}

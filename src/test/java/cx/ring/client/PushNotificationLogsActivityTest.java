/*
 * Runs a push relay on a loopback port, points a new account's proxy server at it, and drives the
 * push logs screen opened from the home menu. The screen's column is used by position: child 0
 * toggles logging, child 1 sends a test notification and push, and child 2 saves the log. The test
 * checks that a received push is logged and saved verbatim, that a push received while logging is
 * off adds nothing, and that a reopened screen shows the log again. The relay is stopped after the
 * test.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;
import cx.ring.push.PushRelay;
import cx.ring.services.MessagingPlatform;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationLogsActivityTest {

    @Before
    public void freshDaemon() {
        unnamed.DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopRelay() {
        PushRelay.stop();
    }

    @Test
    public void loggingOnShowsThePushesReceivedAndTheLogIsSaved() throws Exception {
        // Port 0 lets the system choose a free port. serve returns the bound address, which the
        // proxy setting below uses.
        InetSocketAddress relay = PushRelay.serve(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", "phone");
        details.put("Archive.password", "secret");
        details.put("Account.proxyServer", relay.getAddress().getHostAddress() + ":" + relay.getPort());
        JamiService.addAccount(details);
        // The home screen's menu opens the push logs screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Three rounds, each waiting on an empty task submitted to the app executor and then
        // idling the main looper, let work that each side hands to the other settle before the
        // menu is used.
        for (int i = 0; i < 3; i++) {
            ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
        shadowOf(home).clickMenuItem(cx.ring.R.id.menu_push_logs);
        PushNotificationLogsActivity logs = Robolectric.buildActivity(PushNotificationLogsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) logs.binding.root).getChildAt(0);
        TextView logText = (TextView) logs.binding.logText;
        JamiApplicationFirebase app = (JamiApplicationFirebase) ApplicationHolder.instance;

        // Logging on; the test button shows a notification and has the relay push to this device.
        column.getChildAt(0).performClick();
        column.getChildAt(1).performClick();
        NotificationManager manager = (NotificationManager) logs.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test button posts a local notification, so index 0 is the first one shown.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Test notification", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Acts as the system: starts the messaging service the push asked for, then waits for its
        // work to reach the main looper.
        MessagingPlatform.runMessagingService(app);
        String logged = logText.getText().toString();
        assertTrue(logged, logged.startsWith("Push received"));

        // Child 2 saves through the same create-document result flow that the logs screen uses.
        column.getChildAt(2).performClick();
        ShadowActivity.IntentForResult saver = shadowOf(logs).getNextStartedActivityForResult();
        Uri target = Uri.parse("content://docs/push.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(logs.getContentResolver()).registerOutputStream(target, saved);
        shadowOf(logs).receiveResult(saver.intent, Activity.RESULT_OK, new Intent().setData(target));
        ShadowLooper.idleMainLooper();
        assertEquals(logged, saved.toString());
        TextView message = ((ViewGroup) logs.binding.root).findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("File saved", message.getText().toString());

        // Logging off: the next push is not logged.
        column.getChildAt(0).performClick();
        // Drains the service starts left over from the first push, so that the next
        // runMessagingService picks up the start caused by the new push.
        while (shadowOf(app).getNextStartedService() != null) {
            // The services the first push started.
        }
        column.getChildAt(1).performClick();
        MessagingPlatform.runMessagingService(app);
        // The text is unchanged, so the push delivered while logging was off was not appended.
        assertEquals(logged, logText.getText().toString());

        // Left and opened again, the screen shows the pushes logged.
        logs.finish();
        shadowOf(home).clickMenuItem(cx.ring.R.id.menu_push_logs);
        PushNotificationLogsActivity reopened = Robolectric.buildActivity(PushNotificationLogsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The new activity shows the same text, so the log outlives the first screen and is not
        // held only in its view.
        assertEquals(logged, ((TextView) reopened.binding.logText).getText().toString());
    }
}

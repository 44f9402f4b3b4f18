/*
 * Sends pushes through PushService. A push to an unknown token is refused and starts nothing. A
 * push to the app's own token runs the messaging service, reaches the daemon's received pushes
 * with its data map intact, and starts the push foreground service. That service posts
 * notification 2001 on the service channel and stops once the main looper idles. A second test
 * gives the messaging service a new-token intent and checks that the token reaches both the app
 * and the daemon.
 */
package cx.ring.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cx.ring.application.JamiApplicationFirebase;
import cx.ring.push.PushService;
import cx.ring.service.PushForegroundService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/** Pushes and new tokens reach the daemon through the manifest's messaging service, as the platform delivers them. */
@RunWith(RobolectricTestRunner.class)
public class JamiFirebaseMessagingServiceTest {

    @Test
    public void pushToTheAppsTokenGoesThroughMessagingServiceWhileForegroundServiceComesAndGoes() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        Map<String, String> data = new HashMap<>();
        data.put("to", "account-key");
        data.put("id", "42");

        // A token other than the app's makes send return false, and no service start is asked for.
        assertFalse(PushService.send("another-device", "relay", data));
        assertNull(shadowOf(app).getNextStartedService());

        assertTrue(PushService.send(app.getPushToken(), "relay", data));
        MessagingPlatform.runMessagingService(app);
        List<Map<String, String>> pushes = JamiService.getReceivedPushes();
        // Only the last received push is compared, so earlier entries in the daemon's list do not
        // affect the check.
        assertEquals(data, pushes.get(pushes.size() - 1));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushForegroundService.class.getName(), started.getComponent().getClassName());
        // Called directly: the service controller would idle the main looper right after.
        PushForegroundService service = Robolectric.buildService(PushForegroundService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        ShadowService shadow = shadowOf(service);
        assertEquals(2001, shadow.getLastForegroundNotificationId());
        assertEquals("service", shadow.getLastForegroundNotification().getChannelId());
        // Before the idle the service is still in the foreground. The stop it queued runs only
        // when the main looper is idled.
        assertFalse(shadow.isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
    }

    @Test
    public void newTokenGoesToDaemon() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        JamiFirebaseMessagingService service = Robolectric.buildService(JamiFirebaseMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "renewed-token"));
        // The test waits on an empty task submitted to the app executor, letting earlier executor
        // work settle before the token is read.
        app.mExecutor.submit(() -> { }).get();
        assertEquals("renewed-token", app.getPushToken());
        assertEquals("renewed-token", JamiService.getPushNotificationToken());
    }
}

package cx.ring.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cx.ring.services.JamiFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import unnamed.TaskRunnable2;

/** A push brings the service up in the foreground, and it stops itself once the queued work is done. */
@RunWith(RobolectricTestRunner.class)
public class PushForegroundServiceTest {

    @Test
    public void pushStartedServiceGoesForegroundThenStopsItself() {
        Application app = RuntimeEnvironment.getApplication();
        JamiFirebaseMessagingService messaging = Robolectric.buildService(JamiFirebaseMessagingService.class).create().get();
        new TaskRunnable2(messaging, (byte) 6).run();
        Intent started = shadowOf(app).getNextStartedService();

        // Called directly: the service controller would idle the main looper right after.
        PushForegroundService service = Robolectric.buildService(PushForegroundService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        ShadowService shadow = shadowOf(service);
        assertNotNull(shadow.getLastForegroundNotification());
        assertEquals(2001, shadow.getLastForegroundNotificationId());
        assertEquals("service", shadow.getLastForegroundNotification().getChannelId());
        assertFalse(shadow.isStoppedBySelf());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
    }
}

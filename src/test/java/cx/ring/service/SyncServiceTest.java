/*
 * Starts the sync service as a foreground service, the way the app asks for it. The service must
 * post notification 1004 on the sync channel and record the start time as the app's grace start.
 * After 30 seconds of main-looper time it must leave the foreground, stop itself and clear its
 * handle.
 */
package cx.ring.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import cx.ring.application.JamiApplicationFirebase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

/** A sync request keeps the app in the foreground for the sync grace time, then the service stops. */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    @Test
    public void syncRequestHoldsForegroundForItsGraceThenStops() {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, SyncService.class);
        app.startForegroundService(request);
        // The service is built from the intent the app actually sent, taken back from the shadow.
        Intent started = shadowOf(app).getNextStartedService();
        SyncService service = Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        assertEquals(1004, shadow.getLastForegroundNotificationId());
        assertEquals("sync_channel", shadow.getLastForegroundNotification().getChannelId());
        // Robolectric's clock moves only when idled, so the grace start equals the current elapsed
        // time.
        assertEquals(SystemClock.elapsedRealtime(), app.syncGraceStart.get());

        // At 29 seconds the service is still running. One more second, 30 in all, reaches the end
        // of the grace time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shadow.isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
        assertNull(service.syncHandle);
    }
}

/*
 * Builds both services through Robolectric and passes one empty Notification to the two
 * ApiCompatHelper start calls. It then reads each service's shadow for the last foreground id and
 * notification.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import cx.ring.service.PushForegroundService;
import cx.ring.service.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push and sync services go to the foreground under their own notification ids. */
@RunWith(RobolectricTestRunner.class)
public class ApiCompatHelperTest {
    @Test
    public void servicesStartInForegroundUnderTheirIds() {
        PushForegroundService push = Robolectric.buildService(PushForegroundService.class).create().get();
        SyncService sync = Robolectric.buildService(SyncService.class).create().get();
        Notification notification = new Notification();

        ApiCompatHelper.startPushForeground(push, notification);
        ApiCompatHelper.startSyncForegroundTyped(sync, notification);

        // Each service's shadow keeps its own last foreground id, so 2001 and 1004 are checked
        // separately, and the sync service is also checked to hold the very notification passed
        // in.
        assertEquals(2001, shadowOf(push).getLastForegroundNotificationId());
        assertEquals(1004, shadowOf(sync).getLastForegroundNotificationId());
        assertEquals(notification, shadowOf(sync).getLastForegroundNotification());
    }
}

/*
 * Checks NotificationConsumer against the location sharing service. Posting through a service
 * created by Robolectric leaves exactly one notification, the last one given, under a single id. A
 * service constructed directly, outside its lifecycle, makes accept throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import cx.ring.service.LocationSharingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Location sharing shows one notification, which each new one replaces. */
@RunWith(RobolectricTestRunner.class)
public class NotificationConsumerTest {
    @Test
    public void eachNotificationReplacesTheLast() {
        LocationSharingService service = Robolectric.buildService(LocationSharingService.class).create().get();
        NotificationConsumer consumer = new NotificationConsumer(service, (byte) 0);
        Notification first = new Notification();
        Notification second = new Notification();

        consumer.accept(first);
        consumer.accept(second);

        // Both posts used the same id, so the shadow manager holds a single notification, and it
        // is the second one.
        assertEquals(1, shadowOf(service.mNotificationManager).size());
        assertSame(second, shadowOf(service.mNotificationManager).getNotification(931801));
    }

    @Test(expected = RuntimeException.class)
    public void noManagerPostsNothing() {
        // Built with new rather than through Robolectric, so onCreate never ran; the test expects
        // accept to throw a RuntimeException.
        LocationSharingService service = new LocationSharingService();
        new NotificationConsumer(service, (byte) 1).accept(new Notification());
    }
}

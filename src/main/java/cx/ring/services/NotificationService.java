/*
 * The app's notifications; the service notification is the one DRingService shows while it runs
 * in the foreground.
 */
package cx.ring.services;

import android.app.Notification;

public interface NotificationService {
    Notification getServiceNotification();
}

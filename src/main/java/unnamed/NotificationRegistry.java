/*
 * The system service the app's notification channels and groups are created with.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationRegistry {
    public final NotificationManager notificationManager;

    public NotificationRegistry(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public final void createChannel(NotificationChannel channel) {
        notificationManager.createNotificationChannel(channel);
    }
}

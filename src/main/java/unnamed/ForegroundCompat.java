/*
 * Puts a service in the foreground from API 34 on, where a foreground service type must be given:
 * the types the manifest declares for the service are used. The notification id is 1.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}

/*
 * Service that shares the device location with conversations while its notification is shown.
 * sharingEndTimes holds, for each conversation shared with, when the sharing ends.
 */
package cx.ring.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventStream;

public class LocationSharingService extends Service {
    public NotificationManager mNotificationManager;
    public final Map<Object, Object> sharingEndTimes = new HashMap<>();
    /** The device locations being shared, as they arrive; the location map follows it. */
    public final EventStream locationStream = new EventStream();

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

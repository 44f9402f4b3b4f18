/*
 * Service kept in the foreground while peer tunnels are open, so the app is not stopped while it
 * forwards their traffic. The application starts it when tunnelling starts and stops it when it
 * ends (ModeSwitchingAdapter's default kind). It goes to the foreground at once with a notification
 * on the peer tunnel channel (typed dataSync, as the manifest declares, from API 29 on).
 */
package cx.ring.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cx.ring.R;

public class PeerTunnelForegroundService extends Service {
    /** The id of the service's notification. */
    public static final int NOTIFICATION_ID = 1005;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, "peer_tunnel")
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(getString(R.string.notif_channel_peer_tunnel)).build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, 1);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

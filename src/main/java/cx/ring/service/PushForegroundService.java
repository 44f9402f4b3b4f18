/*
 * Service kept in the foreground while push messages are being handled, so the app is not stopped
 * in the middle of it. It is started by the messaging service and stopped once the work is done.
 * It goes to the foreground at once with a notification on the app's service channel (typed
 * dataSync, as the manifest declares, from API 29 on, where a type can be given). The messaging
 * service hands the push payload to the app synchronously, before this service starts, so the
 * work is taken to be done once the main looper has run what is queued: the stop (TaskRunnable2
 * kind 12) is posted to it.
 */
package cx.ring.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import unnamed.ApiCompatHelper;
import unnamed.TaskRunnable2;

public class PushForegroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new NotificationCompat.Builder(this, "service")
                .setSmallIcon(android.R.drawable.stat_notify_sync).build();
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompatHelper.startPushForeground(this, notification);
        } else {
            startForeground(2001, notification);
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(this, (byte) 12));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

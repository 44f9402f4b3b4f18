/*
 * Foreground service that keeps the app running while devices sync. activeCount counts the sync
 * requests still running; the service stops when it drops to zero, and syncHandle is then cleared.
 * Each start is a sync request: the service goes to the foreground (once, with a notification on
 * the app's synchronization channel, typed dataSync as the manifest declares), stamps the application's
 * sync grace start (so the background check keeps the accounts up meanwhile) and, after the sync
 * grace time, ends the request (TaskRunnable2 kind 23).
 */
package cx.ring.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import cx.ring.application.JamiApplicationFirebase;

import unnamed.ApiCompatHelper;
import unnamed.TaskRunnable2;

public class SyncService extends Service {
    /** How long a sync request keeps the app up: the sync grace the background check allows. */
    public static final long SYNC_GRACE_MILLIS = 30000L;

    public int activeCount;
    public Object syncHandle;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (syncHandle == null) {
            Notification notification = new NotificationCompat.Builder(this, "sync_channel")
                    .setSmallIcon(android.R.drawable.stat_notify_sync).build();
            if (Build.VERSION.SDK_INT >= 29) {
                ApiCompatHelper.startSyncForeground(this, notification);
            } else {
                startForeground(1004, notification);
            }
            syncHandle = notification;
        }
        activeCount++;
        if (getApplication() instanceof JamiApplicationFirebase) {
            ((JamiApplicationFirebase) getApplication()).syncGraceStart.set(SystemClock.elapsedRealtime());
        }
        handler.postDelayed(new TaskRunnable2(this, (byte) 23), SYNC_GRACE_MILLIS);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

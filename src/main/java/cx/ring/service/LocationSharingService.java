/*
 * Service that shares the device location with conversations, in the foreground (its notification
 * shown) while it shares with any; the location map binds to it (LocalBinder) to show the user's
 * own position and the time left.
 * sharingEndTimes holds, for each conversation shared with, when the sharing ends (a Date on the
 * SystemClock.elapsedRealtime clock). Started with ACTION_START (the conversation in the
 * cx.ring.accountId/cx.ring.conversationUri extras, the duration in ms in EXTRA_DURATION) or
 * ACTION_STOP; each position of the platform's LocationManager goes to every conversation shared
 * with as an application/geo message, and a sharing that ends sends "Stop".
 */
package cx.ring.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import unnamed.ConversationPath;
import unnamed.EventStream;
import unnamed.IntentParser;
import unnamed.NotificationBuilder;
import unnamed.NotificationConsumer;

public class LocationSharingService extends Service implements LocationListener {
    public static final String ACTION_START = "START";
    public static final String ACTION_STOP = "STOP";
    public static final String EXTRA_DURATION = "locationShareDuration";
    public NotificationManager mNotificationManager;
    public final Map<Object, Object> sharingEndTimes = new HashMap<>();
    /** The device locations being shared, as they arrive; the location map follows it. */
    public final EventStream locationStream = new EventStream();
    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConversationPath path = intent == null ? null : IntentParser.getConversationPath(intent);
        if (path != null && ACTION_START.equals(intent.getAction())) {
            long duration = intent.getLongExtra(EXTRA_DURATION, 10 * 60 * 1000L);
            if (sharingEndTimes.isEmpty()) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, this, Looper.getMainLooper());
            }
            sharingEndTimes.put(path, new Date(SystemClock.elapsedRealtime() + duration));
            NotificationBuilder builder = new NotificationBuilder(this, "messages");
            builder.notification.icon = cx.ring.R.drawable.ic_notification;
            builder.contentTitle = getString(cx.ring.R.string.location_share_active, sharingEndTimes.size());
            if (sharingEndTimes.size() == 1) {
                startForeground(931801, builder.build());
            } else {
                new NotificationConsumer(this, (byte) 0).accept(builder.build());
            }
        } else if (path != null && ACTION_STOP.equals(intent.getAction())) {
            stopSharing(path);
        }
        if (sharingEndTimes.isEmpty()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /** Ends the sharing with the conversation: it gets "Stop"; with none left, the updates and notification end. */
    private void stopSharing(ConversationPath path) {
        if (sharingEndTimes.remove(path) == null) {
            return;
        }
        send(path, "{\"type\":\"Stop\"}");
        if (sharingEndTimes.isEmpty()) {
            locationManager.removeUpdates(this);
            stopForeground(STOP_FOREGROUND_REMOVE);
            mNotificationManager.cancel(931801);
        }
    }

    private static void send(ConversationPath path, String body) {
        StringMap payloads = new StringMap();
        payloads.put("application/geo", body);
        JamiService.sendAccountTextMessage(path.accountId, path.conversationUri.getUri(), payloads, 0);
    }

    @Override
    public void onLocationChanged(Location location) {
        locationStream.onNext(location);
        long now = SystemClock.elapsedRealtime();
        String position = "{\"type\":\"Position\",\"lat\":" + location.getLatitude() + ",\"long\":" + location.getLongitude()
                + ",\"time\":" + location.getTime() + "}";
        for (Object path : new ArrayList<>(sharingEndTimes.keySet())) {
            if (((Date) sharingEndTimes.get(path)).getTime() <= now) {
                stopSharing((ConversationPath) path);
            } else {
                send((ConversationPath) path, position);
            }
        }
        if (sharingEndTimes.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Object path : new ArrayList<>(sharingEndTimes.keySet())) {
            stopSharing((ConversationPath) path);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    /** What a screen bound to the service gets: the service. */
    public final class LocalBinder extends android.os.Binder {
        public LocationSharingService getService() {
            return LocationSharingService.this;
        }
    }
}

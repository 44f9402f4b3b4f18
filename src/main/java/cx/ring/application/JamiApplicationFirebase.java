package cx.ring.application;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import cx.ring.push.PushService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import net.valdedor.daemon.JamiService;

import unnamed.ContactBinding;
import unnamed.DaemonCallTask;
import unnamed.DispatchFunction;
import unnamed.FirebaseBackgroundTask;
import unnamed.FirebaseInitRequest;
import unnamed.LifecycleAppObserver;
import unnamed.NetworkMonitor;
import unnamed.PreferencesService;

/**
 * The application that the manifest starts: the base with the push token that push registration gives.
 * At start it registers with the push service, takes this device's token and hands it to the
 * daemon; each push payload that arrives afterwards is handed to the daemon too. Both go to the
 * daemon on its own thread (mExecutor), never on the caller's.
 */
public class JamiApplicationFirebase extends ApplicationHolder implements PushService.Receiver {
    public static final String TAG = "JamiApplicationFirebase";

    public String pushToken;
    public PreferencesService mPreferencesService;
    public final NetworkMonitor networkMonitor = new NetworkMonitor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The check that turns the accounts off once the app has stayed in the background long enough. */
    public final FirebaseBackgroundTask backgroundTask = new FirebaseBackgroundTask(this, (byte) 0);
    public volatile boolean isForeground;
    /** When the app went to the background (elapsedRealtime), 0 while it is in the foreground. */
    public final AtomicLong backgroundSince = new AtomicLong();
    /** When the last push, sync and activity began (elapsedRealtime): each keeps the accounts up for a while. */
    public final AtomicLong pushGraceStart = new AtomicLong();
    public final AtomicLong syncGraceStart = new AtomicLong();
    public final AtomicLong activityGraceStart = new AtomicLong();
    /** Activities of the process now started: the app is in the foreground while there is one. */
    public final AtomicInteger startedActivities = new AtomicInteger();
    public final LifecycleAppObserver lifecycleObserver = new LifecycleAppObserver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferencesService = mConversationManager.historyStore.preferences;
        component.preferencesServiceProvider = () -> mPreferencesService;
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        initializePush();
    }

    /**
     * Registers with the push service and hands this device's token to the token callback
     * (DispatchFunction kind 11); on a failure FirebaseInitRequest kind 0 retries later unless a
     * token is already held.
     */
    public void initializePush() {
        try {
            PushService.register(this);
            new DispatchFunction(this, (byte) 11).apply(PushService.getToken(this));
        } catch (Exception e) {
            Log.e(TAG, "Can't initialize push", e);
            new FirebaseInitRequest(0, this, JamiApplicationFirebase.class, "checkInitialization", "checkInitialization()V", 0, (byte) 0).getItem();
        }
    }

    public void scheduleInitialization(long delayMillis) {
        handler.postDelayed(this::initializePush, delayMillis);
    }

    /** Whether push registration is done: the running application holds a push token. */
    public static boolean isInitialized() {
        ApplicationHolder app = instance;
        return app instanceof JamiApplicationFirebase && ((JamiApplicationFirebase) app).pushToken != null;
    }

    @Override
    public String getPushToken() {
        return pushToken;
    }

    /**
     * Keeps the token (first) and hands it to the daemon, which gives it to the proxy that sends our
     * pushes. The second part, the topic, stays empty with this push service.
     */
    public void setPushToken(ContactBinding tokenAndTopic) {
        String token = (String) tokenAndTopic.first;
        Log.d(TAG, "setPushToken " + token);
        pushToken = token;
        mExecutor.execute(() -> JamiService.setPushNotificationToken(token));
    }

    /**
     * A push from the push service: in the background it wakes the accounts first, for a grace
     * period; its payload goes to the daemon, which fetches what it announces. It is written to the
     * push log (MediaCallHandler.writeToLog) while that is on.
     */
    @Override
    public void onMessageReceived(String from, Map<String, String> data) {
        Log.d(TAG, "onMessageReceived " + from + " " + data.size() + " entries");
        // While the push logs screen has logging on, each push is a line of its log.
        mHardwareService.writeToLog("Push received from " + from + ": " + data);
        if (isBackgrounded()) {
            pushGraceStart.set(SystemClock.elapsedRealtime());
            handler.post(new FirebaseBackgroundTask(this, (byte) 1));
        }
        mExecutor.execute(new DaemonCallTask(from, new HashMap<>(data), (byte) 1));
    }

    public PreferencesService getPreferencesService() {
        return mPreferencesService;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public boolean isBackgrounded() {
        return !isForeground;
    }

    /** Whether an activity of the process is started now, whatever this application was told last. */
    public static boolean isForegroundActive() {
        ApplicationHolder app = instance;
        return app instanceof JamiApplicationFirebase && ((JamiApplicationFirebase) app).startedActivities.get() > 0;
    }

    /** Runs the background check after the delay, in place of one already waiting. */
    public void scheduleBackgroundCheck(long delayMillis) {
        handler.removeCallbacks(backgroundTask);
        handler.postDelayed(backgroundTask, delayMillis);
    }

    /**
     * Tells the lifecycle observer when the first activity starts and when the last one stops, the
     * app's moves to the foreground and to the background. The observer does not read its host.
     */
    private final class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities.incrementAndGet() == 1) {
                lifecycleObserver.onStart(null);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities.decrementAndGet() == 0) {
                lifecycleObserver.onStop(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

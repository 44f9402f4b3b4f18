package cx.ring.application;

import android.util.Log;

import cx.ring.push.PushService;

import java.util.HashMap;
import java.util.Map;

import net.valdedor.daemon.JamiService;

import unnamed.ContactBinding;
import unnamed.DaemonCallTask;

/**
 * The application that the manifest starts: the base with the push token that push registration gives.
 * At start it registers with the push service, takes this device's token and hands it to the
 * daemon; each push payload that arrives afterwards is handed to the daemon too. Both go to the
 * daemon on its own thread (mExecutor), never on the caller's.
 */
public class JamiApplicationFirebase extends ApplicationHolder implements PushService.Receiver {
    public static final String TAG = "JamiApplicationFirebase";

    public String pushToken;

    @Override
    public void onCreate() {
        super.onCreate();
        PushService.register(this);
        setPushToken(new ContactBinding(PushService.getToken(this), ""));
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

    /** A push from the push service: its payload goes to the daemon, which fetches what it announces. */
    @Override
    public void onMessageReceived(String from, Map<String, String> data) {
        Log.d(TAG, "onMessageReceived " + from + " " + data.size() + " entries");
        mExecutor.execute(new DaemonCallTask(from, new HashMap<>(data), (byte) 1));
    }
}

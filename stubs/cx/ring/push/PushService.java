/*
 * Stand-in for the push service (Firebase Cloud Messaging), which can't be reached from here. It
 * plays both of its parts for this device, in process: it gives the app a registration token (made
 * once from random bytes and kept in the app's preferences, so it stays the same across starts),
 * and it delivers a push payload sent to that token to the receiver the app registered, the way the
 * service hands a message to the app's messaging service. A payload sent to any other token is
 * dropped, as the service drops messages to unknown registrations.
 */
package cx.ring.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class PushService {
    public static final String PREFERENCES = "push_service";
    public static final String KEY_TOKEN = "token";

    /** What the app's messaging service does with what the push service sends it. */
    public interface Receiver {
        void onMessageReceived(String from, Map<String, String> data);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Receiver receiver;
    private static String token;

    private PushService() {
    }

    /** Registers the app's receiver; from now on payloads sent to this device's token reach it. */
    public static synchronized void register(Receiver messagingReceiver) {
        receiver = messagingReceiver;
    }

    /** This device's registration token, created on first use. */
    public static synchronized String getToken(Context context) {
        if (token == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                byte[] bytes = new byte[24];
                RANDOM.nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02x", b));
                }
                token = sb.toString();
                preferences.edit().putString(KEY_TOKEN, token).apply();
            }
        }
        return token;
    }

    /**
     * Sends a push to a token: delivered, on the calling thread, when it is this device's token and
     * a receiver is registered. Returns whether it was delivered.
     */
    public static boolean send(String to, String from, Map<String, String> data) {
        Receiver target;
        synchronized (PushService.class) {
            if (token == null || !token.equals(to) || receiver == null) {
                return false;
            }
            target = receiver;
        }
        target.onMessageReceived(from, new HashMap<>(data));
        return true;
    }
}

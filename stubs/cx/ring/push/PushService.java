/*
 * Stand-in for the push service (Firebase Cloud Messaging), which can't be reached from here. It
 * plays both of its parts for this device, in process: it gives the app a registration token (made
 * once from random bytes and kept in the app's preferences, so it stays the same across starts),
 * and it delivers a push payload sent to that token the way the platform hands a message to the
 * app: as a received message intent given to the messaging library's broadcast processing, which
 * starts the app's MESSAGING_EVENT service with it. A payload sent to any other token is dropped,
 * as the service drops messages to unknown registrations.
 */
package cx.ring.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class PushService {
    public static final String PREFERENCES = "push_service";
    public static final String KEY_TOKEN = "token";
    /** What the platform broadcasts to the app for a received message. */
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** What the app's messaging service does with what the push service sends it. */
    public interface Receiver {
        void onMessageReceived(String from, Map<String, String> data);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong MESSAGE_IDS = new AtomicLong();
    private static Context app;
    private static String token;

    private PushService() {
    }

    /** Registers the app; from now on payloads sent to this device's token reach it. */
    public static synchronized void register(Context context) {
        app = context.getApplicationContext();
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
     * Sends a push to a token: when it is this device's token and the app is registered, the
     * message (its data, sender and a fresh message id) goes, high priority, to the messaging
     * library, which queues it and starts the app's messaging service. Returns whether it was sent
     * on to the app.
     */
    public static boolean send(String to, String from, Map<String, String> data) {
        Context target;
        synchronized (PushService.class) {
            if (token == null || !token.equals(to) || app == null) {
                return false;
            }
            target = app;
        }
        Intent message = new Intent(ACTION_RECEIVE).setPackage(target.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        message.putExtra("from", from);
        message.putExtra("google.message_id", "0:" + MESSAGE_IDS.incrementAndGet());
        new FcmBroadcastProcessor(target, new CallerRuns()).process(message);
        return true;
    }

    /** Runs each task on the calling thread, so a send has reached the app when it returns. */
    private static final class CallerRuns extends AbstractExecutorService {
        private volatile boolean shutdown;

        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void shutdown() {
            shutdown = true;
        }

        @Override
        public List<Runnable> shutdownNow() {
            shutdown = true;
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return shutdown;
        }

        @Override
        public boolean isTerminated() {
            return shutdown;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    }
}

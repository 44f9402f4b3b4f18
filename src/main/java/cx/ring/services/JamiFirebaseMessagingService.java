/*
 * Receives the app's push messages. Each message first brings up PushForegroundService, from the
 * main thread (TaskRunnable2 kind 6), so the app may run while it handles the push; the payload
 * then goes to the application. A new registration token goes to the application's token callback
 * (DispatchFunction kind 11), which hands it to the daemon.
 */
package cx.ring.services;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cx.ring.application.JamiApplicationFirebase;

import unnamed.DispatchFunction;
import unnamed.TaskRunnable2;

public class JamiFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable2(this, (byte) 6));
        if (getApplication() instanceof JamiApplicationFirebase) {
            ((JamiApplicationFirebase) getApplication()).onMessageReceived(message.getFrom(), message.getData());
        }
    }

    @Override
    public void onNewToken(String token) {
        if (getApplication() instanceof JamiApplicationFirebase) {
            new DispatchFunction(getApplication(), (byte) 11).apply(token);
        }
    }
}

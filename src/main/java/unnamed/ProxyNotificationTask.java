/*
 * Sets up, once, whether the app's notifications may be posted by Google Play services on its
 * behalf (API 29+ notification delegation). It records the set-up in the messaging preferences,
 * applies or withdraws the delegate, and always completes the given task source.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationTask implements Runnable {
    private static final String DELEGATE_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final boolean useProxy;
    public final TaskCompletionSource completion;

    public ProxyNotificationTask(Context context, boolean useProxy, TaskCompletionSource completion) {
        this.context = context;
        this.useProxy = useProxy;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            Context appContext = context.getApplicationContext();
            appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
            NotificationManager manager = appContext.getSystemService(NotificationManager.class);
            if (useProxy) {
                manager.setNotificationDelegate(DELEGATE_PACKAGE);
            } else if (DELEGATE_PACKAGE.equals(manager.getNotificationDelegate())) {
                // Only a delegation this set-up gave is withdrawn.
                manager.setNotificationDelegate(null);
            }
        } finally {
            completion.trySetResult(null);
        }
    }
}

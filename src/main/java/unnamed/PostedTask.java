/*
 * A task posted to the main thread with the application and a lifecycle listener. Kind 2 ends
 * the listener's watch: it is unregistered from the application.
 */
package unnamed;

import android.app.Application;

public final class PostedTask implements Runnable {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks listener;
    public final byte kind;

    public PostedTask(Application application, Application.ActivityLifecycleCallbacks listener, byte kind) {
        this.application = application;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(listener);
    }
}

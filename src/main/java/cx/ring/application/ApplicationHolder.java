package cx.ring.application;

import android.app.Application;

/**
 * The application base: keeps the running instance where the app's code reaches it.
 * Its variants differ in the push token that they hand to the daemon.
 */
public abstract class ApplicationHolder extends Application {
    public static ApplicationHolder instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract String getPushToken();
}

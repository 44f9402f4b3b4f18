/*
 * A Firebase app as the installation store sees it: its application context and the key that
 * names its persisted files.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppHandle {
    public final FirebaseApp app;
    public final Context context;

    public AppHandle(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** The key that keeps this app's persisted files apart from other apps'. */
    public String getPersistenceKey() {
        return app.getPersistenceKey();
    }

    /** Throws IllegalStateException when the app was deleted (FirebaseApp.getName checks it). */
    public void ensureAlive() {
        app.getName();
    }
}

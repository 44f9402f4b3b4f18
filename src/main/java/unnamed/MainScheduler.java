/*
 * Helpers tied to the app's UI: currently the night-mode test.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class MainScheduler {
    public static final Thread MAIN_THREAD = android.os.Looper.getMainLooper().getThread();
    /** Posts to the main (UI) thread. */
    public static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    private MainScheduler() {
    }

    /** True when the context's configuration is in night (dark) mode. */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** True when called on the main (UI) thread of the context's app. */
    public static boolean isOnMainThread(Context context) {
        return context.getMainLooper().getThread() == Thread.currentThread();
    }
}

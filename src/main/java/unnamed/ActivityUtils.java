/*
 * Starts the app's home screen from a context that may not be an activity (the flag below makes
 * that allowed).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cx.ring.client.HomeActivity;

public final class ActivityUtils {
    /** The intent flags start uses. */
    public static int flag = Intent.FLAG_ACTIVITY_NEW_TASK;

    private ActivityUtils() {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class).addFlags(flag));
    }
}

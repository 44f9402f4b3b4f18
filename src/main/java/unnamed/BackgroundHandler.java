/*
 * The window background of a TV screen, drawn through leanback's BackgroundManager of the
 * activity it is attached to.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.leanback.app.BackgroundManager;

public final class BackgroundHandler {
    public final BackgroundManager manager;

    public BackgroundHandler(Activity activity) {
        manager = BackgroundManager.getInstance(activity);
        if (!manager.isAttached()) {
            manager.attach(activity.getWindow());
        }
    }

    public void setDrawable(Drawable drawable) {
        manager.setDrawable(drawable);
    }
}

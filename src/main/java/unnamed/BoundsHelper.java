/*
 * Finds the current bounds of an activity's window: from the window metrics on API 30 and up,
 * from the display size before that.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

public final class BoundsHelper {
    private static final BoundsHelper INSTANCE = new BoundsHelper();

    public static BoundsHelper getInstance() {
        return INSTANCE;
    }

    public final Rect computeBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}

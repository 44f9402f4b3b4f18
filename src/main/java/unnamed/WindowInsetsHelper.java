/*
 * Passes window insets to the view's dispatchApplyWindowInsets and returns what it gives back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsets dispatchInsets(View v, WindowInsets insets) {
        int version = android.os.Build.VERSION.SDK_INT;
        return v.dispatchApplyWindowInsets(insets);
    }
}

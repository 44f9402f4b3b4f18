/*
 * Reads the insets of the window a view is attached to, as a WindowInsetsCompat that carries its
 * own root data.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** Null when the view is not attached to a window. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets rootInsets = view.getRootWindowInsets();
        if (rootInsets == null) {
            return null;
        }
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets, null);
        insets.impl.setRootWindowInsets(insets);
        insets.impl.copyRootViewBounds(view.getRootView());
        return insets;
    }
}

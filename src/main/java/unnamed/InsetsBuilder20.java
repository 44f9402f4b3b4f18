/*
 * The builder used below API 29: replaces the system window insets on the source's platform insets.
 * A source without platform insets has nothing to rebuild and is returned as it is.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilder20 extends InsetsBuilder {
    public InsetsBuilder20(WindowInsetsCompat source) {
        super(source);
    }

    @Override
    public WindowInsetsCompat build() {
        WindowInsets platform = source.toWindowInsets();
        if (platform == null || systemWindowInsets == null) {
            return source;
        }
        return WindowInsetsCompat.toWindowInsetsCompat(
            platform.replaceSystemWindowInsets(
                systemWindowInsets.left,
                systemWindowInsets.top,
                systemWindowInsets.right,
                systemWindowInsets.bottom
            ),
            null
        );
    }
}

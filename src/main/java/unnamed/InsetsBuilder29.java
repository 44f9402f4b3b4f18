/*
 * The builder used from API 29: a platform WindowInsets.Builder started from the source's platform
 * insets (or empty when it has none).
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilder29 extends InsetsBuilder {
    public InsetsBuilder29(WindowInsetsCompat source) {
        super(source);
    }

    @Override
    public WindowInsetsCompat build() {
        WindowInsets platform = source.toWindowInsets();
        WindowInsets.Builder builder =
            platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
        if (systemWindowInsets != null) {
            builder.setSystemWindowInsets(systemWindowInsets.toPlatformInsets());
        }
        return WindowInsetsCompat.toWindowInsetsCompat(builder.build(), null);
    }
}

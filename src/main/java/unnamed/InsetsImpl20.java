/*
 * The holder used below API 28: platform insets with the root data of PlatformInsetsHolder.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl20 extends PlatformInsetsHolder {
    public InsetsImpl20(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}

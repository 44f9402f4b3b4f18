/*
 * The holder used on API 28.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl28 extends InsetsImpl20 {
    public InsetsImpl28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}

/*
 * The holder used on API 34; CONSUMED wraps the platform's own consumed insets in an API 34 holder.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl34 extends InsetsImpl31 {
    public static final WindowInsetsCompat CONSUMED =
        WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public InsetsImpl34(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}

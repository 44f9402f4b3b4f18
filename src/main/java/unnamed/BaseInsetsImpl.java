/*
 * The base of the holders for API 35 and above, which answer bounding-rectangle queries.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class BaseInsetsImpl extends InsetsImpl34 {
    public BaseInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}

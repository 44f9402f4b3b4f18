/*
 * Window insets control below API 30, through the view's system UI visibility flags.
 */
package unnamed;

import android.view.View;

public final class LegacyInsetsController {
    public final View view;
    public final int kind;

    public LegacyInsetsController(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}

/*
 * Window insets control from API 30 on, through the window's WindowInsetsController; view is the
 * view whose window it belongs to, when built from a view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

public final class InsetsControllerImpl {
    public View view;
    public WindowInsetsController controller;
    public final int kind;

    public InsetsControllerImpl(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}

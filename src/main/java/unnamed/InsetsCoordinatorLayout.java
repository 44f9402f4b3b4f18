/*
 * CoordinatorLayout that keeps, where its listener can read and write them, the window insets it
 * was last given and whether their top inset is positive (a status bar background to draw).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public WindowInsetsCompat lastInsets;
    public boolean drawStatusBarBackground;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }

    public InsetsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

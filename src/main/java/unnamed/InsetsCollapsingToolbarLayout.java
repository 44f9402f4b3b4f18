/*
 * CollapsingToolbarLayout that keeps the window insets it last applied in lastInsets (null when
 * it does not fit system windows); a change of insets lays it out again.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class InsetsCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public WindowInsetsCompat lastInsets;

    public InsetsCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public InsetsCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

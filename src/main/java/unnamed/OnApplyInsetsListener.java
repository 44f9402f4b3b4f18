/*
 * Callback that receives a view, its insets and its padding, and returns the resulting insets.
 */
package unnamed;

import android.view.View;

public interface OnApplyInsetsListener {
    WindowInsetsState applyInsets(final View view, final WindowInsetsState insets, final ViewPadding padding);
}

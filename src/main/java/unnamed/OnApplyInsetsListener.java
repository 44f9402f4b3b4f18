/*
 * Callback that receives a view, its insets and its padding, and returns the resulting insets.
 * Material's insets helper calls it with the padding the view had before any insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public interface OnApplyInsetsListener extends ViewUtils.OnApplyWindowInsetsListener {
    WindowInsetsCompat applyInsets(final View view, final WindowInsetsCompat insets, final ViewPadding padding);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        return applyInsets(view, insets, new ViewPadding(padding));
    }
}

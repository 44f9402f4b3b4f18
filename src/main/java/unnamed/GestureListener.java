/*
 * Applies window insets to a screen's root view; kind 5 (the profile screen) pads the view by
 * the system bars, so its content stays clear of them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

public final class GestureListener implements OnApplyWindowInsetsListener {
    public final byte kind;

    public GestureListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

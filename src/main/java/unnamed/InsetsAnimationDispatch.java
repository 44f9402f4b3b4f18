/*
 * Tells the insets animation callbacks of a view tree that an animation starts, as the compat
 * insets animation does below API 30: each view's callback gets onStart with the animation and
 * its bounds, view before children, and a callback whose dispatch mode is DISPATCH_MODE_STOP keeps
 * the call from the children below it. The bounds come from a MultiTypeHolder of kind 19 (lower
 * insets in primary, upper in secondary).
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimationDispatch {
    private InsetsAnimationDispatch() {
    }

    public static void dispatchStart(View view, WindowInsetsAnimationCompat animation, MultiTypeHolder bounds) {
        dispatchStart(view, animation, new WindowInsetsAnimationCompat.BoundsCompat((Insets) bounds.primary, (Insets) bounds.secondary));
    }

    private static void dispatchStart(View view, WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        WindowInsetsAnimationCompat.Callback callback = callbackOf(view);
        if (callback != null) {
            callback.onStart(animation, bounds);
            if (callback.getDispatchMode() == WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), animation, bounds);
            }
        }
    }

    // The compat callback set on a view is kept, inside the listener that proxies it, under this tag.
    private static WindowInsetsAnimationCompat.Callback callbackOf(View view) {
        Object listener = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (listener == null) {
            return null;
        }
        return (WindowInsetsAnimationCompat.Callback) LibraryFields.read(listener, "mCallback");
    }
}

/*
 * Material's back-animation helper for a plain view, with the animated view also reachable as b.
 */
package unnamed;

import android.view.View;

import com.google.android.material.motion.MaterialBackAnimationHelper;

public abstract class ViewBackAnimationHelper extends MaterialBackAnimationHelper<View> {
    public final View b;

    public ViewBackAnimationHelper(View view) {
        super(view);
        this.b = view;
    }
}

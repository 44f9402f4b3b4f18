/*
 * Pager helpers for showing a fragment's view inside the FrameLayout that holds a page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class PagerFragmentAdapter {
    private PagerFragmentAdapter() {
    }

    /** Makes `v` the only child of `container`, taking it from any previous parent. */
    public static void addViewToContainer(View v, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (v.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
    }
}

/*
 * Checks each page when it is attached and logs an error unless it fills its parent in both
 * dimensions. Detach events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PageLayoutChecker implements ChildAttachListener {
    @Override
    public final void onViewDetached(final View view) {
    }

    @Override
    public final void onViewAttached(final View view) {
        final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // -1 is MATCH_PARENT, so a page with either width or height set otherwise is reported.
        if (layoutParams.width != -1 || layoutParams.height != -1) {
            ErrorLogger2.error("Pages must fill the whole ViewPager2 (use match_parent)");
        }
    }
}

/*
 * Lets CoordinatorLayout lay out the child normally, then applies offsets through an OffsetHelper
 * created on the first layout. An offset requested before that layout waits in pendingOffset and
 * is applied once.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetViewBehavior extends LayoutBehavior {
    public OffsetHelper offsetHelper;

    public int pendingOffset;

    public OffsetViewBehavior(int n) {
        pendingOffset = 0;
    }

    public OffsetViewBehavior() {
        pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View view, int layoutDirection) {
        layoutChild(parent, view, layoutDirection);
        OffsetHelper offsetHelper = this.offsetHelper;
        if (offsetHelper == null) {
            offsetHelper = new OffsetHelper(view);
            this.offsetHelper = offsetHelper;
        }
        // Records the position after each layout so offsets are measured from it, then re-applies
        // them because layout resets the view.
        offsetHelper.layoutTop = offsetHelper.view.getTop();
        offsetHelper.layoutLeft = offsetHelper.view.getLeft();
        offsetHelper.applyOffsets();
        final int pendingOffset = this.pendingOffset;
        // The pending offset is applied once and then set back to zero.
        if (pendingOffset != 0) {
            this.offsetHelper.setTopAndBottomOffset(pendingOffset);
            this.pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getTopAndBottomOffset() {
        OffsetHelper offsetHelper = this.offsetHelper;
        // Reports 0 until the first layout creates the helper.
        return offsetHelper != null ? offsetHelper.offsetTop : 0;
    }
}

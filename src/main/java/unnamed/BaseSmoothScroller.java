/*
 * A smooth scroller for a leanback grid: a LinearSmoothScroller built on the context of the grid
 * view that the layout manager lays out. Subclasses give the scroll vector toward the target, and
 * callers outside the scroller can stop it.
 */
package unnamed;

import android.graphics.PointF;

import androidx.leanback.widget.GridLayoutManagerAccess;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSmoothScroller extends LinearSmoothScroller {
    public BaseSmoothScroller(RecyclerView.LayoutManager layoutManager) {
        super(GridLayoutManagerAccess.getBaseGridView(layoutManager).getContext());
    }

    /** The direction to scroll in to reach the target, or null when there is none. */
    public abstract PointF scrollVectorFor(int targetPosition);

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scrollVectorFor(targetPosition);
    }

    /** Stops the scroll (SmoothScroller.stop, which only a scroller itself may call). */
    public final void stopScrolling() {
        stop();
    }
}

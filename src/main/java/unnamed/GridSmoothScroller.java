/*
 * A smooth scroller for a leanback GridLayoutManager that moves in a signed direction, not toward
 * a fixed position. It starts with targetPosition set to -2. scrollVectorFor turns the sign into a
 * unit vector on one axis. onStop clears the direction and passes the view at the final target
 * position to the layout manager.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.leanback.widget.GridLayoutManagerAccess;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSmoothScroller extends BaseSmoothScroller
{
    public final RecyclerView.LayoutManager layoutManager;
    public final boolean vertical;
    public int direction;
    
    public GridSmoothScroller(final RecyclerView.LayoutManager layoutManager, final int direction, final boolean vertical) {
        super(layoutManager);
        this.layoutManager = layoutManager;
        this.direction = direction;
        this.vertical = vertical;
        setTargetPosition(-2);
    }
    
    @Override
    public final PointF scrollVectorFor(int vectorDirection) {
        final int direction = this.direction;
        // A zero direction, which onStop sets, returns null.
        if (direction == 0) {
            return null;
        }
        // Bit 0x40000 of C flips the sign handling. With the bit set, a positive direction gives
        // -1; without it, a negative direction does. For example, direction 3 without the bit
        // gives +1.
        if ((GridLayoutManagerAccess.getFlag(this.layoutManager) & 0x40000) != 0x0) {
            vectorDirection = ((direction > 0) ? 1 : 0);
        }
        else {
            vectorDirection = ((direction < 0) ? 1 : 0);
        }
        if (vectorDirection != 0) {
            vectorDirection = -1;
        }
        else {
            vectorDirection = 1;
        }
        // A false s gives an x vector and a true s gives a y vector.
        if (GridLayoutManagerAccess.getOrientation(this.layoutManager) == 0) {
            return new PointF((float)vectorDirection, 0.0f);
        }
        return new PointF(0.0f, (float)vectorDirection);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        this.direction = 0;
        final int position = getTargetPosition();
        // The view may not exist at the target position; in that case the layout manager is not
        // called.
        final View view = findViewByPosition(position);
        if (view != null) {
            GridLayoutManagerAccess.scrollToView(this.layoutManager, view, true);
        }
    }
}

/*
 * Base for RecyclerView item decorations: subclasses must draw, may draw an overlay, and get zero
 * offsets unless they override computeOffsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOffsetDecoration {
    public void computeOffsets(Rect offsets, View view, RecyclerView recycler) {
        // Null check on the view holder of the view's layout params
        recycler.getChildViewHolder(view).getClass();
        // Zero on all four sides means the decoration adds no spacing around the item.
        offsets.set(0, 0, 0, 0);
    }

    public abstract void drawDecoration(Canvas canvas, RecyclerView recyclerView);

    public void drawOverlay(Canvas canvas, RecyclerView recyclerView) {
        // Optional - subclasses can override
    }
}

/*
 * The bounds of a window in screen pixels.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Keeps four fixed edges copied from a Rect and builds a new Rect from them when asked.
 */
public final class BoundsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The edges are copied, so later changes to rect leave this object unchanged.
     */
    public BoundsRect(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    /**
     * Each call returns a new Rect, which callers may change freely.
     */
    public final Rect toRect() {
        return new Rect(this.left, this.top, this.right, this.bottom);
    }
}

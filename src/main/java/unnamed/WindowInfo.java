/*
 * A window's metrics: its bounds and the density of the display it is on.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowInfo {
    public final BoundsRect bounds;
    public final float density;

    public WindowInfo(BoundsRect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowInfo(Rect bounds, float density) {
        this(new BoundsRect(bounds), density);
    }

    public final Rect getBounds() {
        return this.bounds.toRect();
    }

    @Override
    public final String toString() {
        return "WindowInfo{bounds=" + getBounds() + ", density=" + this.density + '}';
    }
}

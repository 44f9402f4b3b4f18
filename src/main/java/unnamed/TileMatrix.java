/*
 * Projection of map tiles onto the screen: scale is the tile size in pixels, offsetX and offsetY
 * shift world pixels to screen pixels, and bounds is the screen area in pixels. mapSize is the
 * world's width in pixels at the current zoom, used to wrap a pixel onto the screen.
 */
package unnamed;

import android.graphics.Rect;

public final class TileMatrix {
    public final Rect bounds = new Rect();
    public double scale;
    public long offsetX;
    public long offsetY;
    public long mapSize;

    public TileMatrix(double scale, long offsetX, long offsetY, Rect bounds) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.bounds.set(bounds);
    }

    /**
     * Screen pixel of a world pixel: the world pixel plus the offset. With wrap set, the result is
     * moved by whole world widths to lie as close as it can to the range min..max.
     */
    public long projectToPixel(long worldPixel, boolean wrap, long offset, int min, int max) {
        long pixel = worldPixel + offset;
        if (wrap && this.mapSize > 0) {
            while (pixel < min && pixel + this.mapSize <= max) {
                pixel += this.mapSize;
            }
            while (pixel > max && pixel - this.mapSize >= min) {
                pixel -= this.mapSize;
            }
        }
        return pixel;
    }
}

/*
 * A layer of map tiles: the cache its tiles come from, the projection they are drawn with, the
 * counters of the last pass, and the rectangle each tile is drawn into. draw runs a
 * CanvasTileRenderer pass over the visible tiles; createPlaceholder gives the drawable shown
 * where a tile is missing, or null when placeholderColor is transparent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.osmdroid.util.RectL;

public final class TileLayer {
    public final TileCache tileCache;
    public final TileMatrix matrix;
    public final RenderStats stats = new RenderStats();
    public final Rect tileRect = new Rect();
    public final CanvasTileRenderer renderer = new CanvasTileRenderer(this);
    public int placeholderColor = Color.LTGRAY;

    public TileLayer(TileCache tileCache, TileMatrix matrix) {
        this.tileCache = tileCache;
        this.matrix = matrix;
    }

    public Drawable createPlaceholder() {
        if (this.placeholderColor == Color.TRANSPARENT) {
            return null;
        }
        return new ColorDrawable(this.placeholderColor);
    }

    public void draw(Canvas canvas, double zoomLevel, RectL area) {
        this.renderer.canvas = canvas;
        try {
            this.renderer.render(zoomLevel, area);
        } finally {
            this.renderer.canvas = null;
        }
    }
}

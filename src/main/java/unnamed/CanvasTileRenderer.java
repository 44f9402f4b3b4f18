/*
 * Draws map tiles one at a time onto a Canvas for its TileLayer and keeps per-pass counters in the
 * owner's RenderStats. drawTile first classifies the cached drawable by state. Then, if a canvas
 * is set, it projects the tile's edges through the owner's TileMatrix into the owner's tileRect
 * and draws the tile, or a placeholder, there. releaseBuffer trims the tile pool to the visible
 * tile count and zeroes the counters before a pass. finishDrawing marks the pass done and runs the
 * registered listeners. Counting happens even when no canvas has been assigned.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;


public final class CanvasTileRenderer extends TileRendererBase {
    /**
     * While this is null, drawTile only updates counters and draws nothing.
     */
    public Canvas canvas;
    public final TileLayer owner;

    public CanvasTileRenderer(TileLayer tileLayer) {
        this.owner = tileLayer;
    }

    @Override
    public final void drawTile(long tileKey, int x, int y) {
        Drawable drawable = this.owner.tileCache.get(tileKey);
        RenderStats renderStats = this.owner.stats;
        // Every call counts toward tileCount, whether or not anything gets drawn.
        renderStats.tileCount++;
        if (drawable == null) {
            renderStats.emptyCount++;
        } else {
            int state = TileDrawable.stateOf(drawable);
            // States map to counters: -1 pending, -2 failed, -3 loading, -4 empty. Any other value
            // is reported and the method returns early, skipping both drawing and the profiler
            // mark.
            switch (state) {
                case -2:
                    renderStats.failedCount++;
                    break;
                case -1:
                    renderStats.pendingCount++;
                    break;
                default:
                    ErrorReporter.report(StringFormat.withPrefix(state, "Unknown state: "));
                    return;
                case -3:
                    renderStats.loadingCount++;
                    break;
                case -4:
                    renderStats.emptyCount++;
                    break;
            }
        }
        if (this.canvas == null) {
            return;
        }
        boolean usingTile = drawable instanceof TileDrawable;
        TileDrawable tileDrawable = usingTile ? (TileDrawable) drawable : null;
        // A missing tile is replaced by the owner's placeholder. If that is null too, nothing is
        // drawn but Profiler.mark still runs.
        if (drawable == null) {
            drawable = this.owner.createPlaceholder();
        }
        if (drawable != null) {
            TileMatrix tileMatrix = this.owner.matrix;
            Rect rect = this.owner.tileRect;
            Rect bounds = tileMatrix.bounds;
            double scale = tileMatrix.scale;
            if (rect == null) {
                rect = new Rect();
            }
            // Each edge is the tile index times the scale, rounded, then projected with the axis
            // offset and bounds. Right and bottom use index plus one, so neighbouring tiles share
            // an edge. For example, with scale 256 and x 3, left comes from 768 and right from
            // 1024.
            rect.left = PixelMath.toInt(tileMatrix.projectToPixel(Math.round(x * scale), false, tileMatrix.offsetX, bounds.left, bounds.right));
            rect.top = PixelMath.toInt(tileMatrix.projectToPixel(Math.round(y * scale), false, tileMatrix.offsetY, bounds.top, bounds.bottom));
            rect.right = PixelMath.toInt(tileMatrix.projectToPixel(Math.round((x + 1) * scale), false, tileMatrix.offsetX, bounds.left, bounds.right));
            rect.bottom = PixelMath.toInt(tileMatrix.projectToPixel(Math.round((y + 1) * scale), false, tileMatrix.offsetY, bounds.top, bounds.bottom));
            if (usingTile) {
                // The usage count is raised under the drawable's own lock before the released flag
                // is read under that same lock.
                synchronized (tileDrawable) {
                    tileDrawable.usageCount++;
                }
            }
            try {
                if (usingTile) {
                    boolean released;
                    synchronized (tileDrawable) {
                        released = tileDrawable.released;
                    }
                    // A drawable already released is not drawn; a placeholder takes its place, and
                    // usingTile is cleared so the finally block skips release.
                    if (released) {
                        drawable = this.owner.createPlaceholder();
                        usingTile = false;
                    }
                }
                Canvas canvas = this.canvas;
                if (drawable != null) {
                    // Any color filter left on the drawable is cleared so it does not tint this tile.
                    drawable.setColorFilter(null);
                    drawable.setBounds(rect.left, rect.top, rect.right, rect.bottom);
                    drawable.draw(canvas);
                }
            } finally {
                if (usingTile) {
                    tileDrawable.release();
                }
            }
        }
        Profiler.mark();
    }

    @Override
    public final void releaseBuffer() {
        // The tile count of the inclusive bounds. For example, left 2, right 5, top 1 and bottom 3
        // give 4 times 3, which is 12 tiles.
        int width = ((this.bounds.right - this.bounds.left) + 1) * ((this.bounds.bottom - this.bounds.top) + 1);
        TileCache tileCache = this.owner.tileCache;
        Profiler.mark();
        tileCache.pool.trimTo(width);
        RenderStats renderStats = this.owner.stats;
        // Counters restart from zero for the next pass, and finished stays false until
        // finishDrawing.
        renderStats.finished = false;
        renderStats.tileCount = 0;
        renderStats.pendingCount = 0;
        renderStats.failedCount = 0;
        renderStats.loadingCount = 0;
        renderStats.emptyCount = 0;
    }

    @Override
    public final void finishDrawing() {
        RenderStats renderStats = this.owner.stats;
        renderStats.finished = true;
        for (Runnable runnable : renderStats.listeners) {
            // Null entries in the listener set are skipped rather than invoked.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

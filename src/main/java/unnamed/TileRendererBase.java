/*
 * Tile loop over osmdroid's TileLooper: for each pass, releaseBuffer runs once the visible tile
 * bounds are known, drawTile runs for every tile in them, and finishDrawing runs at the end.
 * bounds are the inclusive tile bounds of the current pass.
 */
package unnamed;

import android.graphics.Rect;

import org.osmdroid.util.RectL;
import org.osmdroid.util.TileLooper;

public abstract class TileRendererBase extends TileLooper {
    public final Rect bounds = this.mTiles;

    public abstract void drawTile(long index, int x, int y);

    public abstract void releaseBuffer();

    public abstract void finishDrawing();

    /** Runs one pass over the tiles of area (in tile-scaled pixels) at the zoom level. */
    public void render(double zoomLevel, RectL area) {
        loop(zoomLevel, area);
    }

    @Override
    public final void initialiseLoop() {
        super.initialiseLoop();
        releaseBuffer();
    }

    @Override
    public final void handleTile(long index, int x, int y) {
        drawTile(index, x, y);
    }

    @Override
    public final void finaliseLoop() {
        super.finaliseLoop();
        finishDrawing();
    }
}

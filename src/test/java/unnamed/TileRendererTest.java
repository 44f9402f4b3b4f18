/*
 * Tests the tile layer's draw pass over an osmdroid tile cache. TileLayer pairs a TileCache with a
 * TileMatrix; draw walks the tiles visible at a zoom, has its renderer draw each one from the
 * cache, and fills RenderStats with a count per tile state and a finished flag before calling the
 * stats listeners. Drawing takes a usage hold on each tile and gives it back afterwards, and a
 * missing or recycled tile is drawn as a light-gray placeholder. The last test follows an evicted
 * tile's bitmap into BitmapPool, whose work runs on its own executor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.ExpirableBitmapDrawable;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.RectL;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileRendererTest {
    /**
     * Makes a 256 by 256 tile drawable and sets its osmdroid state, which decides the stats
     * counter the draw pass bumps for it.
     */
    static TileDrawable tile(int state) {
        TileDrawable drawable = new TileDrawable(Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888));
        ExpirableBitmapDrawable.setState(drawable, state);
        return drawable;
    }

    @Test
    public void drawPassCountsTileStatesAndRunsListeners() {
        TileCache cache = new TileCache();
        // Indexes are (zoom, x, y); zoom 1 has a 2 by 2 grid, so three cached tiles leave (1, 1)
        // missing.
        cache.put(MapTileIndex.getTileIndex(1, 0, 0), tile(ExpirableBitmapDrawable.UP_TO_DATE));
        cache.put(MapTileIndex.getTileIndex(1, 1, 0), tile(ExpirableBitmapDrawable.EXPIRED));
        cache.put(MapTileIndex.getTileIndex(1, 0, 1), tile(ExpirableBitmapDrawable.SCALED));
        // The 512 by 512 rect matches the four 256-pixel tiles of zoom 1, so the pass covers the
        // whole grid.
        TileLayer layer = new TileLayer(cache, new TileMatrix(256, 0, 0, new Rect(0, 0, 512, 512)));
        int[] finished = {0};
        layer.stats.listeners.add(() -> finished[0]++);
        // A null listener is added to show the pass skips it: no exception is thrown, and only the
        // counting lambda runs, once.
        layer.stats.listeners.add(null);
        Bitmap target = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // Zoom 1 with a pixel rect from 0 to 511 on both axes, so draw visits all four tiles; the
        // three cached states and the missing tile each land in a different counter, one apiece.
        layer.draw(new Canvas(target), 1, new RectL(0, 0, 511, 511));

        RenderStats stats = layer.stats;
        assertEquals(4, stats.tileCount);
        assertEquals(1, stats.pendingCount);
        assertEquals(1, stats.failedCount);
        assertEquals(1, stats.loadingCount);
        assertEquals(1, stats.emptyCount);
        assertTrue(stats.finished);
        assertEquals(1, finished[0]);
        // the last tile drawn (1, 1) was missing: the placeholder filled it, so its rect is set
        assertEquals(new Rect(256, 256, 512, 512), layer.tileRect);
        // (300, 300) lies inside the lower-right tile, so the light gray there is the placeholder.
        assertEquals(Color.LTGRAY, target.getPixel(300, 300));
        // each drawn tile was released again
        assertEquals(0, ((TileDrawable) cache.get(MapTileIndex.getTileIndex(1, 0, 0))).usageCount);
    }

    @Test
    public void passWithoutCanvasOnlyCounts() {
        TileCache cache = new TileCache();
        TileDrawable drawable = tile(ExpirableBitmapDrawable.UP_TO_DATE);
        cache.put(5L, drawable);
        TileLayer layer = new TileLayer(cache, new TileMatrix(256, 0, 0, new Rect(0, 0, 256, 256)));
        // Preset to 9 to show that releaseBuffer starts a fresh pass by zeroing the counters.
        layer.stats.tileCount = 9;
        layer.renderer.releaseBuffer();
        assertEquals(0, layer.stats.tileCount);
        // The renderer has no canvas, so these calls only count: the cached tile and the missing
        // 6L make tileCount 2 with one empty, and the cached tile's usage count ends at 0.
        layer.renderer.drawTile(5L, 0, 0);
        layer.renderer.drawTile(6L, 0, 1);
        assertEquals(2, layer.stats.tileCount);
        assertEquals(1, layer.stats.emptyCount);
        assertEquals(0, drawable.usageCount);
    }

    @Test
    public void releasedTileIsReplacedByPlaceholderAndReturnedToPool() throws Exception {
        TileCache cache = new TileCache();
        TileDrawable drawable = tile(ExpirableBitmapDrawable.UP_TO_DATE);
        cache.put(7L, drawable);
        Bitmap bitmap = drawable.getBitmap();
        // tryRecycle hands out the bitmap once and null after that, so from here the drawable
        // counts as recycled.
        assertSame(bitmap, drawable.tryRecycle());
        assertNull(drawable.tryRecycle());
        TileLayer layer = new TileLayer(cache, new TileMatrix(256, 0, 0, new Rect(0, 0, 256, 256)));
        Bitmap target = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        layer.renderer.canvas = new Canvas(target);
        // A recycled tile is drawn as the light-gray placeholder, sampled at pixel (10, 10).
        layer.renderer.drawTile(7L, 0, 0);
        assertEquals(Color.LTGRAY, target.getPixel(10, 10));
        // trimming the pool drops the tile and hands a fresh one's bitmap to the BitmapPool
        TileDrawable other = tile(ExpirableBitmapDrawable.UP_TO_DATE);
        cache.put(8L, other);
        // Trimming to one entry evicts 7L while 8L stays; an empty task is then awaited on
        // BitmapPool's executor so its hand-off has finished before the next step.
        cache.pool.trimTo(1);
        assertNull(cache.get(7L));
        BitmapPool.instance.executor.submit(() -> { }).get();
        cache.pool.trimTo(0);
        BitmapPool.instance.executor.submit(() -> { }).get();
        // After trimming to zero, the other tile's bitmap is what obtainBitmap returns for a 256
        // by 256 request, and it is taken out of recycledBitmaps.
        assertSame(other.getBitmap(), BitmapPool.instance.obtainBitmap(256, 256));
        assertFalse(BitmapPool.instance.recycledBitmaps.contains(other.getBitmap()));
    }
}

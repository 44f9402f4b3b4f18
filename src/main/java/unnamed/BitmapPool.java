/*
 * Shared pool of bitmaps, exposed through the static instance. Drawables handed to recycleAsync
 * are processed by a RecycleTask on a single named worker thread. obtainBitmap takes back a stored
 * bitmap of exactly the requested size while holding the list's lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapPool {
    public static final BitmapPool instance = new BitmapPool();
    public final ExecutorService executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(1, BitmapPool.class.getName()));
    public final LinkedList recycledBitmaps = new LinkedList<>();

    public final void recycleAsync(Drawable bitmapDrawable) {
        if (bitmapDrawable == null) {
            return;
        }
        this.executor.execute(new RecycleTask(this, bitmapDrawable, (byte) 5, false));
    }

    /**
     * Returns a stored bitmap whose width and height both match exactly, removing it from the
     * pool, or null when the pool is empty or nothing matches. A recycled entry is dropped and the
     * scan restarts by recursion. Because each removal is followed at once by a return, the
     * iterator is never advanced after the list changes. E.g. pool [recycled, 100x50] with
     * obtain(100, 50) drops the first and returns the second.
     */
    public final Bitmap obtainBitmap(int width, int height) {
        synchronized (this.recycledBitmaps) {
            if (!this.recycledBitmaps.isEmpty()) {
                Iterator it = this.recycledBitmaps.iterator();
                while (it.hasNext()) {
                    Bitmap bitmap = (Bitmap) it.next();
                    if (bitmap.isRecycled()) {
                        this.recycledBitmaps.remove(bitmap);
                        return obtainBitmap(width, height);
                    }
                    if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                        this.recycledBitmaps.remove(bitmap);
                        return bitmap;
                    }
                }
                return null;
            }
            return null;
        }
    }
}

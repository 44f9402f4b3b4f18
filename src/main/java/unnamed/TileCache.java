/*
 * In-memory cache of map tile drawables by tile index. pool keeps them in access order;
 * trimTo drops the least recently used beyond a capacity and hands dropped TileDrawables to the
 * BitmapPool for reuse.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TileCache {
    public final Pool pool = new Pool();

    public Drawable get(long index) {
        synchronized (this.pool) {
            return this.pool.get(index);
        }
    }

    public void put(long index, Drawable drawable) {
        synchronized (this.pool) {
            this.pool.put(index, drawable);
        }
    }

    public static final class Pool extends LinkedHashMap<Long, Drawable> {
        public Pool() {
            super(16, 0.75f, true);
        }

        public synchronized void trimTo(int capacity) {
            Iterator<Map.Entry<Long, Drawable>> it = entrySet().iterator();
            while (size() > capacity && it.hasNext()) {
                Drawable drawable = it.next().getValue();
                it.remove();
                BitmapPool.instance.recycleAsync(drawable);
            }
        }
    }
}

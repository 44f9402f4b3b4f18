/*
 * The cache a loader factory (DispatchAdapter kind 9, which createLoader wraps in a BufferedFlow)
 * is made with: at most size entries, the least recently used dropped first.
 */
package unnamed;

import androidx.collection.LruCache;

public final class IntervalTimer extends LruCache<Object, Object> {
    public IntervalTimer(long size) {
        super((int) size);
    }
}

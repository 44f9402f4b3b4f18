/*
 * Saved view states kept by key, the least recently used dropped first once maxSize is reached.
 */
package unnamed;

import androidx.collection.LruCache;

public class StateStore extends LruCache<String, Object> {
    public StateStore(int maxSize) {
        super(maxSize);
    }
}

/*
 * Told when the data under a cache key is ready to be written, with the writer that puts it into
 * the cache.
 */
package unnamed;

public interface ReadyListener {
    void onReady(CacheKey key, CacheWriter writer);
}

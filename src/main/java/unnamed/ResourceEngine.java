/*
 * Told when an active resource is no longer in use: the resource cache (Scope2 type 6) hands it
 * back under its key once its last reference is gone.
 */
package unnamed;

public interface ResourceEngine {
    void onResourceReleased(CacheKey key, CachedResource resource);
}

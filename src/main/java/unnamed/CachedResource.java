/*
 * A resource in use, as the resource cache (Scope2 type 6) holds it: the wrapped resource, its
 * key, whether it may go into the memory cache and whether it may be recycled, and the engine
 * that is told when it is released.
 */
package unnamed;

public final class CachedResource {
    public final ResourceHolder resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final CacheKey key;
    public final ResourceEngine engine;

    public CachedResource(ResourceHolder resource, boolean cacheable, boolean recyclable, CacheKey key,
            ResourceEngine engine) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.engine = engine;
    }
}

/*
 * The resource cache's (Scope2 type 6) weak reference to a resource in use, registered with the
 * cache's queue. It keeps the key and, for a cacheable resource, the wrapped resource itself, so
 * the resource can be handed back once the CachedResource has been collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceRef extends WeakReference<CachedResource> {
    public final CacheKey key;
    public final boolean cacheable;
    /** The wrapped resource; null when not cacheable, or once the entry has been replaced. */
    public ResourceHolder resource;

    public ResourceRef(CacheKey key, CachedResource referent, ReferenceQueue<? super CachedResource> queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.cacheable;
        this.resource = referent.cacheable ? referent.resource : null;
    }
}

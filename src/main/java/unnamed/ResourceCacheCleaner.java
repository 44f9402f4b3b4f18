/*
 * The resource cache's (Scope2 type 6) clean-up loop: it waits on the cache's reference queue
 * and hands each ResourceRef whose resource was collected to the cache's onEntryReleased. It runs
 * until its thread is interrupted. kind is the tag it was made with.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ResourceCacheCleaner implements Runnable {
    public final Scope2 cache;
    public final byte kind;

    public ResourceCacheCleaner(Scope2 cache, byte kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReferenceQueue<?> queue = (ReferenceQueue<?>) cache.secondary;
        while (true) {
            try {
                cache.onEntryReleased((ResourceRef) queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}

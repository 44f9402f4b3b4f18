/*
 * On the first get(), calls every pending provider once and collects the results into a concurrent
 * set. Later calls return a read-only view of that cached set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {
    public volatile Set resolved;
    public volatile Set pendingSuppliers;

    @Override
    public final Object get() {
        if (this.resolved == null) {
            synchronized (this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        // Each pending provider is called exactly once and then dropped.
                        // pendingSuppliers must be set before the first get().
                        for (Provider provider : (Set<Provider>) this.pendingSuppliers) {
                            this.resolved.add(provider.get());
                        }
                        this.pendingSuppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }
}

/*
 * The results still awaited from a batch of requests: pending holds their deferreds; use it only
 * while holding lock. A settled batch leaves it (ActionDispatcher kind 10).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingRegistry {
    public final Object lock = new Object();
    public final List<SparseTable> pending = new ArrayList<>();

    /** Adds a deferred to wait for. */
    public void add(SparseTable deferred) {
        synchronized (lock) {
            pending.add(deferred);
        }
    }
}

/*
 * Base of an operator that is its downstream's UpstreamSubscription and queue at once, with its
 * work counter in the inherited AtomicInteger. Values only leave through poll: offer is refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WipCounterBase extends AtomicInteger implements UpstreamSubscription, IntMapper {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

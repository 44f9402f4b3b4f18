/*
 * Base of an operator that hands itself downstream as a FusionDisposable and keeps its work
 * counter in the inherited AtomicInteger. Values only leave through poll: offer is refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BasicIntQueueDisposable extends AtomicInteger implements FusionDisposable {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

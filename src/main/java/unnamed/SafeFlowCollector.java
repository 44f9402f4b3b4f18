/*
 * Passes values to collector while checking that the collecting coroutine is still active before
 * each one. releaseIntercepted ends its use; later emissions fail.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SafeFlowCollector implements ValueCollector {
    public final ValueCollector collector;
    public final CoroutineContext collectContext;
    private boolean released;

    public SafeFlowCollector(ValueCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        if (released) {
            throw new IllegalStateException("Flow invariant is violated: emission after the collector was released");
        }
        CoroutineChecks.ensureActive(collectContext);
        return collector.emit(value, continuation);
    }

    public void releaseIntercepted() {
        released = true;
    }
}

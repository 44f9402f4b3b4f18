/*
 * Reports how a piece of work ended: outcome is completed with its result (an ErrorResult on
 * failure), and resource is the ClosableHandle made for the work on first use, to be closed once
 * the work is over.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ResultReporter {
    public final Lazy resource;
    public final CompletableDeferred outcome = CompletableDeferredKt.CompletableDeferred(null);
    /** The last result reported; ResultPending until one is. */
    public final DispatcherRef resultFlow = new DispatcherRef(ResultPending.INSTANCE);

    public ResultReporter(Lazy resource) {
        this.resource = resource;
    }

    /** Publishes the result in resultFlow; never suspends. */
    /** Reports that the work ended well. */
    public Object report(Continuation continuation) {
        return report(true, continuation);
    }

    public Object report(boolean result, Continuation continuation) {
        return resultFlow.dispatch(Boolean.valueOf(result), continuation);
    }
}

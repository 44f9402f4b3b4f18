/*
 * Reports how a piece of work ended: outcome is completed with its result (an ErrorResult on
 * failure), and resource is the ClosableHandle made for the work on first use, to be closed once
 * the work is over.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ResultReporter {
    public final Lazy resource;
    public final CompletableDeferred outcome = CompletableDeferredKt.CompletableDeferred(null);
    /** The last result reported; ResultPending until one is. */
    public final DispatcherRef resultFlow = new DispatcherRef(ResultPending.INSTANCE);

    /** Where a one-time TaggedWorker loader (kind 18) posts what it fetched. */
    public final EventDispatcher results = new EventDispatcher();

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

    /** Runs fetch tasks for this reporter: the reporter runs them itself, on the calling thread. */
    public ResultReporter runner() {
        return this;
    }

    /** Calls the task at once and returns what it gives. */
    public Object execute(Callable task) throws Exception {
        return task.call();
    }

    /**
     * A fetch for no particular ids: with fromOutcome, the value the work ended with (outcome must
     * be complete); otherwise the latest result reported.
     */
    public FetchResult fetch(boolean fromOutcome) {
        return new FetchResult(null, fromOutcome ? outcome.getCompleted() : resultFlow.getValue());
    }
}

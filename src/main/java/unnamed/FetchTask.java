/*
 * The fetch a one-time TaggedWorker loader (kind 18) runs for its ids: called, it gives the
 * worker's ids with the reporter's latest result. completion is the continuation of a suspending
 * caller; it is null when the task is called directly, as load does.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final ResultReporter reporter;
    public final TaggedWorker worker;
    public final Continuation completion;

    public FetchTask(ResultReporter reporter, TaggedWorker worker, Continuation completion) {
        this.reporter = reporter;
        this.worker = worker;
        this.completion = completion;
    }

    @Override
    public final Object call() {
        return new FetchResult((List) worker.tertiary, reporter.resultFlow.getValue());
    }
}

/*
 * An executor pair for deferred work: B only waits out the delay, then hands the work to
 * delegate, which runs it (see ScheduledTask, DeferredRunTask and DeferredCallTask).
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferredExecutors {
    public final ExecutorService delegate;
    public final ScheduledExecutorService B;

    public DeferredExecutors(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.B = scheduler;
    }
}

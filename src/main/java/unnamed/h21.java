/*
 * An executor pair for deferred work: B only waits out the delay, then hands the work to
 * delegate, which runs it (see ScheduledTask, g21 and yn0).
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class h21 {
    public final ExecutorService delegate;
    public final ScheduledExecutorService B;

    public h21(ExecutorService delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.B = scheduler;
    }
}

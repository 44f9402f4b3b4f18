/*
 * Defers a task on the executor held by DeferredExecutors in field B. The stored delay and unit decide when it
 * runs. Kind 0 treats the task as a Runnable wrapped in DeferredRunTask, and any other kind treats it as a
 * Callable wrapped in DeferredCallTask. Both wrappers receive the completer passed to a, so the scheduled work
 * can report back through it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements DeferredScheduler {
    public final byte kind;
    public final DeferredExecutors scheduler;
    public final Object task;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledTask(DeferredExecutors scheduler, Object task, long delay, TimeUnit timeUnit, byte b) {
        this.kind = b;
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture a(OutcomeCompleter completer) {
        switch (this.kind) {
            case 0:
                DeferredExecutors executor = this.scheduler;
                // If kind and task type disagree, this cast or the Callable cast below throws
                // ClassCastException.
                Runnable command = (Runnable) this.task;
                long delay = this.delay;
                TimeUnit timeUnit = this.unit;
                return executor.B.schedule(new DeferredRunTask(executor, command, completer, (byte) 1), delay, timeUnit);
            default:
                DeferredExecutors executor2 = this.scheduler;
                Callable callable = (Callable) this.task;
                long delay2 = this.delay;
                TimeUnit timeUnit2 = this.unit;
                return executor2.B.schedule(new DeferredCallTask(executor2, callable, completer, (byte) 2), delay2, timeUnit2);
        }
    }
}

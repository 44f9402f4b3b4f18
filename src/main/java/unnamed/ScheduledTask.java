/*
 * Defers a task on the executor held by h21 in field B. The stored delay and unit decide when it
 * runs. Kind 0 treats the task as a Runnable wrapped in g21, and any other kind treats it as a
 * Callable wrapped in yn0. Both wrappers receive the completer passed to a, so the scheduled work
 * can report back through it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements i21 {
    public final byte kind;
    public final h21 scheduler;
    public final Object task;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledTask(h21 scheduler, Object task, long delay, TimeUnit timeUnit, byte b) {
        this.kind = b;
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture a(ib0 completer) {
        switch (this.kind) {
            case 0:
                h21 executor = this.scheduler;
                // If kind and task type disagree, this cast or the Callable cast below throws
                // ClassCastException.
                Runnable command = (Runnable) this.task;
                long delay = this.delay;
                TimeUnit timeUnit = this.unit;
                return executor.B.schedule(new g21(executor, command, completer, (byte) 1), delay, timeUnit);
            default:
                h21 executor2 = this.scheduler;
                Callable callable = (Callable) this.task;
                long delay2 = this.delay;
                TimeUnit timeUnit2 = this.unit;
                return executor2.B.schedule(new yn0(executor2, callable, completer, (byte) 2), delay2, timeUnit2);
        }
    }
}

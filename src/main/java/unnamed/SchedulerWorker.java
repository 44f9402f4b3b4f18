/*
 * A sequential worker of an ExecutorFactory: tasks given to one worker run one after another;
 * disposing the worker drops the tasks still waiting.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker implements Disposable2 {
    public Disposable2 schedule(Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit);

    // Runs the task after initialDelay, then every period, counted from each planned start so the
    // rate stays fixed; stops when the returned handle or the worker is disposed.
    public Disposable2 schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        ExecutorHolder2 handle = new ExecutorHolder2((byte) 0);
        long periodNanos = unit.toNanos(period);
        Runnable[] repeat = new Runnable[1];
        long[] next = {System.nanoTime() + unit.toNanos(initialDelay)};
        repeat[0] = () -> {
            run.run();
            if (!handle.isDisposed() && !isDisposed()) {
                next[0] += periodNanos;
                long wait = Math.max(0L, next[0] - System.nanoTime());
                DisposableHelper.replace(handle, scheduleDelayed(repeat[0], wait, TimeUnit.NANOSECONDS));
            }
        };
        DisposableHelper.replace(handle, scheduleDelayed(repeat[0], initialDelay, unit));
        return handle;
    }
}

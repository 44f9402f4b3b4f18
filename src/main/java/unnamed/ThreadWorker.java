/*
 * Runs tasks on one thread of its own executor. Each task is recorded in the CompositeDisposable
 * it is given until it ends or is disposed; disposing the task cancels it on the executor.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tasks run on this executor's thread, which by its construction elsewhere is a single thread, so
 * the tasks run one after another.
 */
public final class ThreadWorker implements Disposable2 {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public Disposable2 scheduleTask(Runnable run, long delay, TimeUnit unit, CompositeDisposable parent) {
        ScheduledTask task = new ScheduledTask(run, parent);
        // When the parent refuses the task, it is handed back unscheduled, so its code never runs.
        if (!parent.add(task)) {
            return task;
        }
        try {
            // A delay of zero or less submits the task to run at once; otherwise it is scheduled
            // after the delay.
            Future<?> future = delay <= 0L ? executor.submit(task) : executor.schedule(task, delay, unit);
            task.setFuture(future);
        } catch (RuntimeException rejected) {
            parent.delete(task);
            ErrorLogger.onError(rejected);
        }
        return task;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts the running task and drops every queued one, so this worker
            // cannot be reused.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    // One task: it leaves its parent when it has run or is disposed.
    public static final class ScheduledTask extends AtomicReference<Object> implements Runnable, Disposable2 {
        public static final Object DONE = new Object();
        public final Runnable run;
        public final CompositeDisposable parent;

        public ScheduledTask(Runnable run, CompositeDisposable parent) {
            this.run = run;
            this.parent = parent;
        }

        public void setFuture(Future<?> future) {
            // The task may finish or be disposed before its future is stored; then the state is
            // already DONE and the late future is cancelled.
            if (!compareAndSet(null, future) && get() == DONE) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            try {
                run.run();
            } catch (Throwable error) {
                // Fatal errors are rethrown; any other error is logged so the executor thread
                // survives.
                Exceptions.rethrowFatal(error);
                ErrorLogger.onError(error);
            } finally {
                // Swapping in DONE lets only one of run and dispose remove the task from its
                // parent.
                Object future = getAndSet(DONE);
                if (future != DONE) {
                    parent.delete(this);
                }
            }
        }

        @Override
        public void dispose() {
            // Cancelling with true interrupts the task if it is running at that moment.
            Object future = getAndSet(DONE);
            if (future != DONE) {
                if (future instanceof Future) {
                    ((Future<?>) future).cancel(true);
                }
                parent.delete(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == DONE;
        }
    }
}

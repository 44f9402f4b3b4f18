/*
 * A ScheduledExecutorService that runs its work on a Handler's thread: execute posts the task,
 * schedule posts it with the delay. Repeating schedules and shutdown are not supported, as the
 * Handler's looper outlives the executor.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    public final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when its looper is exiting, and the executor contract reports
        // a refused task as RejectedExecutionException rather than dropping it silently.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable wraps the Runnable as a Callable that returns null, so both schedule
        // forms share one path and get on the returned future yields null.
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // toMillis truncates, so 1500 microseconds becomes a 1 ms delay.
        long delayMillis = unit.toMillis(delay);
        // The deadline uses uptimeMillis, the clock Handler uses for delayed posts, so getDelay
        // tracks when the handler will run the task: posted at uptime 10000 with 250 ms, the
        // deadline is 10250 and getDelay reads 150 ms at uptime 10100.
        DelayedTask<V> task = new DelayedTask<>(callable, SystemClock.uptimeMillis() + delayMillis);
        // The future itself is the posted Runnable, so FutureTask.run runs the callable and stores
        // its result or exception, and cancel can remove this exact object from the queue.
        if (!handler.postDelayed(task, delayMillis)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return task;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-rate scheduling.");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not yet support fixed-delay scheduling.");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    /**
     * Always false, as shutdown and shutdownNow throw instead of stopping anything.
     */
    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    /** A task posted with a delay; cancelling it also takes it off the handler's queue. */
    private final class DelayedTask<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAtMillis;

        DelayedTask(Callable<V> callable, long runAtMillis) {
            super(callable);
            this.runAtMillis = runAtMillis;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // super.cancel returns false if the task already ran or was already cancelled, so the
            // handler's queue is touched only on a real cancel.
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) {
                // A cancelled FutureTask does nothing if run anyway; removing it drops the pending
                // post from the queue.
                handler.removeCallbacks(this);
            }
            return cancelled;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(runAtMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Compares remaining delay in milliseconds, so it works against any Delayed, not just
            // tasks from this executor.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}

/*
 * Schedules runnables on a ThreadWorker and records each task in one of two composites: one for
 * immediate runs and one for delayed runs. Both are nested in workerDisposables, so a single
 * dispose reaches every task. Once disposed, the worker hands back EmptyDisposable instead of
 * scheduling.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends SchedulerWorker {

    public final ThreadWorker scheduler;

    public final CompositeDisposable runnableDisposables;

    public final CompositeDisposable timedDisposables;

    public final CompositeDisposable workerDisposables;

    public volatile boolean disposed;

    public ScheduledWorker(ThreadWorker scheduler) {
        this.scheduler = scheduler;
        this.runnableDisposables = new CompositeDisposable((byte) 1);
        this.timedDisposables = new CompositeDisposable((byte) 0);
        this.workerDisposables = new CompositeDisposable((byte) 1);
        // Nesting both composites means disposing workerDisposables also disposes the immediate
        // and the delayed tasks.
        workerDisposables.add(runnableDisposables);
        workerDisposables.add(timedDisposables);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        // A repeat call does nothing, since the flag is already set.
        if (!disposed) {
            disposed = true;
            workerDisposables.dispose();
        }
    }

    @Override
    public final Disposable2 schedule(Runnable run) {
        // An immediate run is a zero-millisecond delay, recorded in runnableDisposables rather
        // than timedDisposables.
        return disposed
                ? EmptyDisposable.INSTANCE
                : scheduler.scheduleTask(run, 0L, TimeUnit.MILLISECONDS, runnableDisposables);
    }

    @Override
    public final Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        return disposed ? EmptyDisposable.INSTANCE : scheduler.scheduleTask(run, delay, unit, timedDisposables);
    }
}

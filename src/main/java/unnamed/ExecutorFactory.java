/*
 * Source of SchedulerWorkers that decide which thread a task runs on. schedule runs one task on a
 * fresh worker that is disposed once the task ends; scheduleDirect does so after a delay, and
 * schedulePeriodicallyDirect again and again at a fixed period. Disposing the returned handle
 * cancels the task and frees its worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactory {
    public abstract SchedulerWorker createWorker();

    public Disposable2 schedule(Runnable run) {
        SchedulerWorker worker = createWorker();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        });
        return worker;
    }

    public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        SchedulerWorker worker = createWorker();
        worker.scheduleDelayed(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        }, delay, unit);
        return worker;
    }

    public Disposable2 schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        SchedulerWorker worker = createWorker();
        worker.schedulePeriodically(run, initialDelay, period, unit);
        // Disposing the worker stops the task and frees the worker.
        return worker;
    }
}

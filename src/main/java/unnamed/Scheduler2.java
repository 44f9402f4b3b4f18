/*
 * An ExecutorFactory that also runs a task after a delay, or again and again at a fixed period,
 * on a worker of its own; disposing the returned handle stops the task and frees that worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler2 extends ExecutorFactory {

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
        long periodNanos = unit.toNanos(period);
        Runnable[] repeat = new Runnable[1];
        repeat[0] = () -> {
            // The next run counts from the planned start of this one, so the rate stays fixed.
            long start = System.nanoTime();
            run.run();
            if (!worker.isDisposed()) {
                long wait = Math.max(0L, periodNanos - (System.nanoTime() - start));
                worker.scheduleDelayed(repeat[0], wait, TimeUnit.NANOSECONDS);
            }
        };
        worker.scheduleDelayed(repeat[0], initialDelay, unit);
        return worker;
    }
}

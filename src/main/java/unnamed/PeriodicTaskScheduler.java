/*
 * Schedules a repeating action on the holder's executor; kind 0 uses fixed-rate timing and any
 * other kind fixed-delay timing. Each call wraps the action, the holder and the handler in a new
 * ScheduledTaskRunner.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler implements Scheduler {
    public final byte kind;
    public final DeferredExecutors executorService;
    public final Runnable action;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public PeriodicTaskScheduler(DeferredExecutors executorService, Runnable action, long initialDelay, long delay, TimeUnit unit, byte kind) {
        this.kind = kind;
        this.executorService = executorService;
        this.action = action;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(MultiActionHandler handler) {
        switch (kind) {
            case 0:
                // Periods count from each run's start: with initialDelay 0 and delay 5 seconds,
                // runs start at 0, 5 and 10 however long each run takes.
                return executorService.B.scheduleAtFixedRate(
                        new ScheduledTaskRunner(
                                executorService, action,
                                handler, (byte) 0),
                        initialDelay,
                        delay,
                        unit);
            default:
                // Here the delay counts from the end of one run, so a 2-second run with delay 5
                // starts the next run at 7.
                return executorService.B.scheduleWithFixedDelay(
                        new ScheduledTaskRunner(
                                executorService, action,
                                handler, (byte) 2),
                        initialDelay,
                        delay,
                        unit);
        }
    }
}

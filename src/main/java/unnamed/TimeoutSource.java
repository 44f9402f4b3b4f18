/*
 * Emits on a timer to a subscriber. It creates an IntervalEmitter for the observer and hands it to the observer
 * first. It then schedules that emitter with both longs and the unit. A ConfigurableOptions
 * (same-thread) scheduler gets a fresh worker, linked to the emitter before scheduling. Other
 * schedulers schedule directly, and the returned handle is linked afterwards.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutSource extends SubjectObservable {
    public final long duration;
    public final ExecutorFactory source;
    public final long timeout;
    public final TimeUnit unit;

    public TimeoutSource(long j, long j2, TimeUnit timeUnit, ExecutorFactory scheduler) {
        this.timeout = j;
        this.duration = j2;
        this.unit = timeUnit;
        this.source = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        IntervalEmitter emitter = new IntervalEmitter(observer);
        observer.onSubscribe(emitter);
        ExecutorFactory scheduler = this.source;
        if (scheduler instanceof ConfigurableOptions) {
            SchedulerWorker worker = scheduler.createWorker();
            DisposableHelper.setOnce(emitter, worker);
            worker.schedulePeriodically(emitter, this.timeout, this.duration, this.unit);
            return;
        }
        DisposableHelper.setOnce(emitter, scheduler.schedulePeriodicallyDirect(emitter, this.timeout, this.duration, this.unit));
    }
}

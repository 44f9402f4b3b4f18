/*
 * Emits on a timer to a subscriber. It creates a c33 for the observer and hands it to the observer
 * first. It then schedules that emitter with both longs and the unit. An nk4 scheduler gets a
 * fresh mk4 worker, linked to the emitter before scheduling. Other schedulers schedule directly,
 * and the returned handle is linked afterwards.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutSource extends h13 {
    public final long duration;
    public final ft3 source;
    public final long timeout;
    public final TimeUnit unit;

    public TimeoutSource(long j, long j2, TimeUnit timeUnit, ft3 scheduler) {
        this.timeout = j;
        this.duration = j2;
        this.unit = timeUnit;
        this.source = scheduler;
    }

    @Override
    public final void u(m43 observer) {
        c33 emitter = new c33(observer);
        observer.c(emitter);
        ft3 scheduler = this.source;
        if (scheduler instanceof nk4) {
            et3 worker = new mk4();
            l51.f(emitter, worker);
            worker.c(emitter, this.timeout, this.duration, this.unit);
            return;
        }
        l51.f(emitter, scheduler.e(emitter, this.timeout, this.duration, this.unit));
    }
}

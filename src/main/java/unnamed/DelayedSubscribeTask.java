/*
 * Observable operator that subscribes its source through a DebounceObserver. It wraps the
 * downstream observer in a Subscriber and passes the stored delay, the unit, and a new worker from
 * the scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscribeTask extends AbstractObservable {
    public final TimeUnit unit;
    public final Scheduler2 workerSupplier;
    public final long delay;

    public DelayedSubscribeTask(SubjectObservable source, long delay, TimeUnit unit, Scheduler2 workerSupplier) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.workerSupplier = workerSupplier;
    }

    @Override
    public final void subscribeActual(Observer downstream) {
        Subscriber subscriber = new Subscriber(downstream);
        long delay = this.delay;
        DebounceObserver observer = new DebounceObserver(
                subscriber,
                delay,
                this.unit,
                this.workerSupplier.createWorker()
        );

        source.onResult(observer);
    }
}

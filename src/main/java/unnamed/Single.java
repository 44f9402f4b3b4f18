/*
 * A source of one value (or an error). l subscribes the source on the given scheduler; j hands the
 * value to an observer.
 */
package unnamed;

import io.reactivex.Scheduler;

public abstract class Single extends io.reactivex.Single<Object> {

    /** This source, subscribed on scheduler. */
    public final Single l(Scheduler scheduler) {
        io.reactivex.Single<Object> scheduled = subscribeOn(scheduler);
        return new Single() {
            @Override
            protected void subscribeActual(io.reactivex.SingleObserver<? super Object> observer) {
                scheduled.subscribe(observer);
            }
        };
    }

    public final void j(io.reactivex.SingleObserver<? super Object> observer) {
        subscribe(observer);
    }
}

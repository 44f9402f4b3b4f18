/*
 * Passes a success on after a delay in seconds, on the given scheduler; errors pass at once.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedObserver extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable {
    public final SingleObserver<Object> downstream;
    public final long delay;
    public final Scheduler scheduler;

    @SuppressWarnings("unchecked")
    public TimedObserver(SingleObserver<?> downstream, long delay, Scheduler scheduler) {
        this.downstream = (SingleObserver<Object>) downstream;
        this.delay = delay;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only the first upstream disposable is kept; downstream receives this object, so
        // disposing it cancels the upstream.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The upstream disposable is replaced by the scheduled delivery, so disposing during the
        // wait cancels the late success; with delay 3 the value arrives three seconds later.
        DisposableHelper.replace(this, scheduler.scheduleDirect(() -> downstream.onSuccess(value), delay, TimeUnit.SECONDS));
    }

    @Override
    public void onError(Throwable error) {
        // Errors skip the scheduler and reach downstream at once, with no delay.
        downstream.onError(error);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Disposed once dispose has run, whether it cancelled the upstream or the pending
        // delivery.
        return DisposableHelper.isDisposed(get());
    }
}

/*
 * Delays a single-value source's outcome before passing it downstream: success and completion
 * reach downstream after timeoutValue seconds on the scheduler, and errors go through the
 * scheduler with zero delay. The object is itself the AtomicReference holding the current
 * Disposable, first the upstream one set once in onSubscribe, then each scheduled task that
 * replaces it, so dispose cancels whichever is pending. The terminal handlers store result or
 * error in fields, and run reads them later.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicReference implements ResultObserver2, Disposable2, Runnable {
    public final ResultObserver2 downstream;
    public final Scheduler2 scheduler;
    public final long timeoutValue;
    public final TimeUnit timeUnit;
    public Object result;
    public Throwable error;

    public TimeoutObserver(ResultObserver2 downstream, long timeoutValue, Scheduler2 scheduler) {
        this.downstream = downstream;
        this.timeoutValue = timeoutValue;
        // The unit is always seconds, whatever the caller meant by timeoutValue.
        this.timeUnit = TimeUnit.SECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, scheduler.scheduleDirect(this, timeoutValue, timeUnit));
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        result = t;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this, timeoutValue, timeUnit));
    }

    @Override
    public final void onError(final Throwable e) {
        error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this, 0L, timeUnit));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable2) this.get());
    }

    @Override
    public final void run() {
        // The error is checked first, so a stored error wins over a stored result; with neither,
        // downstream only gets onComplete.
        Throwable e = error;

        if (e != null) {
            downstream.onError(e);
            return;
        }

        Object v = result;

        if (v != null) {
            downstream.onNext(v);
        } else {
            downstream.onComplete();
        }
    }
}

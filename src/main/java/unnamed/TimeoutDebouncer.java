/*
 * Sits between an upstream source and a downstream ResultObserver and passes each string item only
 * through a per-item timer. Every onNext cancels the previous timer, increments index and installs
 * a new OnceObserver holding that item and its index. Non-empty strings get a 350 ms timer on the
 * background scheduler, and empty strings go through NullSupplier. timeoutDisposable is the shared
 * slot that holds the pending timer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Debounces incoming text items with a 350 ms timer.
 */
public final class TimeoutDebouncer implements Observer, Disposable2 {

    /**
     * Downstream observer.
     */
    public final Observer downstream;
    public Disposable2 upstreamDisposable;

    /**
     * Flag to indicate if the observable completed or not.
     */
    public boolean done;

    /**
     * Disposable for timeout observable.
     */
    public final AtomicReference<Disposable2> timeoutDisposable = new AtomicReference<>();

    /**
     * Incremented for each received item.
     */
    public volatile long index;


    // Constructors:


    /**
     * @param downstream Downstream observer.
     */
    public TimeoutDebouncer(Observer downstream) {
        this.downstream = downstream;
    }


    // Overridden methods:


    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            Disposable2 d = timeoutDisposable.get();
            // After dispose or an error the slot is DISPOSED, so completion is not forwarded.
            // Otherwise the pending item is emitted first and then downstream completes.
            if (d != DisposableHelper.DISPOSED) {
                final OnceObserver observer = (OnceObserver) d;
                if (observer != null) {
                    observer.emit();
                }
                DisposableHelper.dispose(timeoutDisposable);
                downstream.onComplete();
            }
        }
    }


    @Override
    public final void onSubscribe(Disposable2 upstream) {
        // The new upstream is stored, and this object handed downstream, only when validate
        // accepts it.
        if (DisposableHelper.validate(upstreamDisposable, upstream)) {
            upstreamDisposable = upstream;
            downstream.onSubscribe(this);
        }
    }


    @Override
    public final void dispose() {
        upstreamDisposable.dispose();
        DisposableHelper.dispose(timeoutDisposable);
    }


    @Override
    public final boolean isDisposed() {
        return upstreamDisposable.isDisposed();
    }


    @Override
    public final void onError(Throwable e) {
        DisposableHelper.dispose(timeoutDisposable);
        downstream.onError(e);
    }


    @Override
    public final void onNext(Object t) {
        if (!done) {
            final long idx = index + 1;
            index = idx;
            Disposable2 current = timeoutDisposable.get();
            if (current != null) {
                current.dispose();
            }
            ResultCallback2 timeout;
            try {
                ((String)t).getClass();
                // A non-string item fails the cast and goes to the catch below like any other
                // error.
                timeout = ((String) t).length() == 0
                        ? NullSupplier.INSTANCE
                        : SubjectObservable.timer(350L, TimeUnit.MILLISECONDS, DeviceSchedulers.background);
            }
            catch (Throwable var6) {
                // Fatal errors are rethrown first. Anything else disposes both the upstream and
                // the timer before the error is passed downstream.
                Exceptions.rethrowFatal(var6);
                this.dispose();
                downstream.onError(var6);
                return;
            }
            final OnceObserver timeoutSelector = new OnceObserver(this, idx, t);
            // Only install the new timer if no other one replaced the previous value meanwhile.
            do {
                if (timeoutDisposable.compareAndSet(current, timeoutSelector)) {
                    timeout.onResult(timeoutSelector);
                    return;
                }
            } while (timeoutDisposable.get() == current);
        }
    }
}

/*
 * Observer of a single-value source that gives up after a delay. The scheduled task held in B
 * calls run when the time is up, which disposes the source and ends the downstream with a
 * TimeoutException. Whichever comes first, the source's outcome or run, wins; the other is
 * dropped (a late error goes to ErrorLogger).
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleTimeoutObserver extends AtomicReference<Disposable2> implements SingleValueObserver, Runnable, Disposable2 {
    public final SingleValueObserver downstream;
    public final AtomicReference<Disposable2> B = new AtomicReference<>();

    public SingleTimeoutObserver(SingleValueObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void c(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        Disposable2 current = get();
        if (current != DisposableHelper.DISPOSED && compareAndSet(current, DisposableHelper.DISPOSED)) {
            DisposableHelper.dispose(B);
            downstream.onSuccess(value);
        }
    }

    @Override
    public final void onError(Throwable error) {
        Disposable2 current = get();
        if (current != DisposableHelper.DISPOSED && compareAndSet(current, DisposableHelper.DISPOSED)) {
            DisposableHelper.dispose(B);
            downstream.onError(error);
            return;
        }
        ErrorLogger.onError(error);
    }

    @Override
    public final void run() {
        Disposable2 current = get();
        if (current != DisposableHelper.DISPOSED && compareAndSet(current, DisposableHelper.DISPOSED)) {
            if (current != null) {
                current.dispose();
            }
            downstream.onError(new TimeoutException());
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(B);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}

/*
 * Observer of a single value that hands the value to one consumer and an error to another, and
 * can be disposed to stop listening: once disposed, neither consumer is called any more. A
 * consumer that throws is reported to ErrorLogger, since no one downstream can be told.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionObserver extends AtomicReference<Disposable2> implements SingleValueObserver, Disposable2 {
    public final Consumer3 onSuccess;
    public final io.reactivex.functions.Consumer onError;

    public SubscriptionObserver(Consumer3 onSuccess, io.reactivex.functions.Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void c(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object value) {
        if (isDisposed()) {
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            ErrorLogger.onError(error);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (isDisposed()) {
            ErrorLogger.onError(error);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable inner) {
            Exceptions.rethrowFatal(inner);
            ErrorLogger.onError(inner);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}

/*
 * The end of a source of at most one value: the value goes to onSuccess and an error to onError;
 * completing empty does nothing. Either ends the subscription, and a failure inside the
 * consumers goes to ErrorLogger. The reference holds the upstream, so disposing stops it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableWrapper extends AtomicReference<Disposable2> implements ResultObserver2, Disposable2 {
    public final Consumer3 onSuccess;
    public final io.reactivex.functions.Consumer onError;
    /** The observer (a ResultObserver2) that a forwarding callback hands the events it receives on to. */
    public Object downstream;

    public DisposableWrapper(Consumer3 onSuccess, io.reactivex.functions.Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onNext(Object value) {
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
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable inner) {
            Exceptions.rethrowFatal(inner);
            ErrorLogger.onError(new io.reactivex.exceptions.CompositeException(error, inner));
        }
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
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

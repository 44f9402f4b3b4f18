/*
 * The end of a completion-only source: onComplete runs the action (a Runnable, ThrowingRunnable or
 * RxJava Action), onError hands the error to the consumer. Either ends the subscription; a failure
 * inside them is reported to ErrorLogger. Disposing stops the source. kind 0 is the only form.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final Consumer onError;
    public final Object onComplete;
    public final byte kind;

    public CallbackObserver(Consumer onError, Object onComplete, byte kind) {
        this.onError = onError;
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable error) {
        try {
            onError.accept(error);
        } catch (Throwable failure) {
            Exceptions.rethrowFatal(failure);
            ErrorLogger.onError(new io.reactivex.exceptions.CompositeException(error, failure));
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            ErrorObservable.run(onComplete);
        } catch (Throwable failure) {
            Exceptions.rethrowFatal(failure);
            ErrorLogger.onError(failure);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}

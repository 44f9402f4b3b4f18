/*
 * Passes a completion source's outcome on, first calling a callback: onComplete when it completes
 * (an action, or a Consumer3 given null, as completion carries no value), onError with the error
 * when it fails, and afterTerminate once either has been passed on. A callback that throws turns
 * the outcome into that error.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

/**
 * Wraps a completable source so each terminal signal first runs its side-effect callback, is then
 * passed to the downstream observer, and finally runs afterTerminate. The subscription is handed
 * straight through, so disposing downstream reaches the source. If the onError callback throws,
 * its failure is joined with the source error rather than replacing it. If afterTerminate throws,
 * the outcome is unchanged, because the observer has already been told.
 */
public final class PeekCompletable extends CompletableTask {
    public final CompletableSource source;
    public final Object onComplete;
    public final Object onError;
    public final Object afterTerminate;

    public PeekCompletable(CompletableSource source, Object onComplete, Object onError, Object afterTerminate) {
        this.source = source;
        this.onComplete = onComplete;
        this.onError = onError;
        this.afterTerminate = afterTerminate;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    // Completion carries no value, so a Consumer3 callback is given null; any
                    // other object is run as an action through ErrorObservable.run.
                    if (onComplete instanceof Consumer3) {
                        ((Consumer3) onComplete).accept(null);
                    } else {
                        ErrorObservable.run(onComplete);
                    }
                } catch (Throwable error) {
                    // Fatal errors are rethrown instead of delivered; any other failure replaces
                    // the completion, so the observer gets onError and never onComplete.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    observer.onError(error);
                    after();
                    return;
                }
                observer.onComplete();
                after();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    if (onError instanceof Consumer3) {
                        ((Consumer3) onError).accept(error);
                    } else {
                        ((io.reactivex.functions.Consumer<Object>) onError).accept(error);
                    }
                } catch (Throwable inner) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
                    // The observer receives both failures in one CompositeException, with the
                    // source error first and the callback's error second.
                    error = new io.reactivex.exceptions.CompositeException(error, inner);
                }
                observer.onError(error);
                after();
            }

            private void after() {
                try {
                    // This runs after the observer already has its terminal signal, so a throw
                    // here is only reported to ErrorLogger.
                    ErrorObservable.run(afterTerminate);
                } catch (Throwable error) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    ErrorLogger.onError(error);
                }
            }
        });
    }
}

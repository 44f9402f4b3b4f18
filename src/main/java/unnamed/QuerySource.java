/*
 * A stream of one value computed by a Callable when subscribed (kind 5): the value is handed on
 * and the stream completes; an exception the Callable throws ends the stream with that error, and
 * a null result ends it with a NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QuerySource extends SubjectObservable {
    public final Callable query;
    public final byte kind;

    public QuerySource(Callable query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        PerformanceMedia.BooleanDisposable disposable = new PerformanceMedia.BooleanDisposable();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = this.query.call();
            if (value == null) {
                throw new NullPointerException("Callable returned a null value.");
            }
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                ErrorLogger.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onNext(value);
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}

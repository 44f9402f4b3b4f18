/*
 * Passes a source's values on after handing each value, the error and the completion to the
 * given callbacks. pipe keeps only the values passing a test.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class ObservableDoOnEach extends HandlerObservable {
    public final ObservableSource<Object> source;
    public final Consumer<Object> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    @SuppressWarnings("unchecked")
    public ObservableDoOnEach(ObservableSource<?> source, Consumer<?> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.source = (ObservableSource<Object>) source;
        this.onNext = (Consumer<Object>) onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        io.reactivex.Observable.wrap(source).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer);
    }

    public ObservableOperator pipe(Predicate<Object> predicate) {
        return new ObservableOperator(filter(predicate), (byte) 1);
    }
}

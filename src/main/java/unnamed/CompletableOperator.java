/*
 * Maps the values of a source through a function to completion sources and completes when they
 * have; kind says how:
 * 5 - the source is a stream: one completion source at a time, in the order of the values
 *     (concatMapCompletable), keeping two values ahead; the first error ends it;
 * 6 - the source gives one value (a CacheValue, or a stream's values): the function's completion
 *     source for it decides the outcome.
 * The function may return an RxJava CompletableSource, a one-value CacheValue (whose value is
 * dropped) or a stream (whose values are ignored).
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class CompletableOperator extends CompletableTask {
    public final Object source;
    public final Object mapper;
    public final byte kind;

    public CompletableOperator(Object source, Object mapper, byte kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        io.reactivex.Observable<Object> values = HandlerObservable.toObservable(source);
        Completable done = kind == 5
                ? values.concatMapCompletable(value -> toCompletable(HandlerObservable.apply(mapper, value)), 2)
                : values.flatMapCompletable(value -> toCompletable(HandlerObservable.apply(mapper, value)));
        done.subscribe(observer);
    }

    public static CompletableSource toCompletable(Object result) {
        if (result instanceof CompletableSource) {
            return (CompletableSource) result;
        }
        if (result instanceof SingleValueSource) {
            return new ErrorObservable(result, (byte) 2);
        }
        return HandlerObservable.toObservable(result).ignoreElements();
    }
}

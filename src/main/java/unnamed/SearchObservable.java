/*
 * Maps each value of a source stream through a function to an inner stream (an RxJava source, a
 * SubjectObservable or a one-value CacheValue) and passes on the inner streams' values; kind says
 * how:
 * 0 - one inner stream at a time, in the order of the source's values (concatMap);
 * 1 - only the inner stream of the newest value: a new value drops the previous inner stream
 *     (switchMap).
 */
package unnamed;

import io.reactivex.ObservableSource;

public final class SearchObservable extends SubjectObservable {
    public final io.reactivex.Observable<Object> source;
    public final Object mapper;
    public final byte kind;

    public SearchObservable(ObservableSource source, Object mapper, byte kind) {
        this.source = io.reactivex.Observable.wrap(source);
        this.mapper = mapper;
        this.kind = kind;
    }

    public SearchObservable(SubjectObservable source, Object mapper, byte kind) {
        this.source = HandlerObservable.toObservable(source);
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(Observer observer) {
        io.reactivex.Observable<Object> mapped = kind == 0
                ? source.concatMap(value -> HandlerObservable.toObservable(HandlerObservable.apply(mapper, value)), 2)
                : source.switchMap(value -> HandlerObservable.toObservable(HandlerObservable.apply(mapper, value)));
        new RxSourceObservable(mapped).subscribeActual(observer);
    }

    /** Hands each value to onNext and an error to the RxJava consumer onError. */
    public final Disposable2 subscribe(Consumer3 onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return subscribe(onNext, (Consumer3) error -> {
            try {
                onError.accept((Throwable) error);
            } catch (Exception e) {
                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e);
            }
        });
    }
}

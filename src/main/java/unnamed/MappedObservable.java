/*
 * Maps each value of an RxJava source through a function to an inner stream and passes on the
 * inner streams' values; kind says how:
 * 1 - one inner stream at a time, in the order of the source's values (concatMap), fetching two
 *     source values ahead.
 */
package unnamed;

import io.reactivex.ObservableSource;

public final class MappedObservable extends HandlerObservable {
    public final ObservableSource<Object> source;
    public final Object mapper;
    public final byte kind;

    public MappedObservable(ObservableSource source, Object mapper, byte kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        io.reactivex.Observable.wrap(source)
                .concatMap(value -> toObservable(apply(mapper, value)), 2)
                .subscribe(observer);
    }
}

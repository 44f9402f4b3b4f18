/*
 * The values of the Observable a mapper makes from a Single's value (kind 5: a call id to the
 * call's updates).
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class FlatMappedObservable extends HandlerObservable {
    public final SingleSource<Object> source;
    public final Function<Object, ObservableSource<Object>> mapper;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public FlatMappedObservable(SingleSource<?> source, Function<?, ?> mapper, byte kind) {
        this.source = (SingleSource<Object>) source;
        this.mapper = (Function<Object, ObservableSource<Object>>) mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        io.reactivex.Single.wrap(source).flatMapObservable(mapper).subscribe(observer);
    }
}

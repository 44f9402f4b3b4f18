/*
 * A Single whose value goes through a mapper (kind 2: a placed call to its id).
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class MappedSingle extends Single {
    public final SingleSource<Object> source;
    public final Function<Object, Object> mapper;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public MappedSingle(SingleSource<?> source, Function<?, ?> mapper, byte kind) {
        this.source = (SingleSource<Object>) source;
        this.mapper = (Function<Object, Object>) mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Object> observer) {
        io.reactivex.Single.wrap(source).map(mapper).subscribe(observer);
    }
}

/*
 * The value or error of a single source, as a source of at most one value (kind 1).
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleSource;

public final class SingleToOptional extends OptionalSource {
    public final SingleSource source;
    public final byte kind;

    public SingleToOptional(SingleSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        io.reactivex.Single.wrap(source).toMaybe().subscribe(observer);
    }
}

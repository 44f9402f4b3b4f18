/*
 * A source of at most one value built on an upstream Maybe and a function. Kind 2 resumes on
 * error: when the upstream fails, the function is given the error and the source it returns is
 * subscribed in place of the failed one.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class MappedSource extends OptionalSource {
    public final MaybeSource upstream;
    public final Consumer2 function;
    public final byte kind;

    public MappedSource(MaybeSource upstream, Consumer2 function, byte kind) {
        this.upstream = upstream;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        Maybe.wrap((MaybeSource<Object>) upstream)
                .onErrorResumeNext(error -> (MaybeSource<Object>) function.apply(error))
                .subscribe(observer);
    }
}

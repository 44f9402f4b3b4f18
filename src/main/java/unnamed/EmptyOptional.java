/*
 * The source with no value: it completes at once.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class EmptyOptional extends OptionalSource {
    public static final EmptyOptional INSTANCE = new EmptyOptional();

    private EmptyOptional() {
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        Maybe.empty().subscribe(observer);
    }
}

/*
 * Hands each error it accepts to the emitter's onError.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorForwarder implements Consumer<Throwable> {
    public final CallbackResult emitter;
    public final byte kind;

    public ErrorForwarder(CallbackResult emitter, byte kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        emitter.onError(error);
    }
}

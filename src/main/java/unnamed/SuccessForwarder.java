/*
 * Hands each value it accepts to the emitter's onSuccess.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class SuccessForwarder implements Consumer<Object> {
    public final CallbackResult emitter;
    public final byte kind;

    public SuccessForwarder(CallbackResult emitter, byte kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        emitter.onSuccess(value);
    }
}

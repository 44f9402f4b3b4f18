/*
 * Hands a placed call's error to its CallContext. kind 1: the call-placing chain.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorCallback implements Consumer<Throwable> {
    public final CallContext context;
    public final byte kind;

    public ErrorCallback(CallContext context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        context.onError(error);
    }
}

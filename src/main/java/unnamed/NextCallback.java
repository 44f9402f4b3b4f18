/*
 * Hands each update of a placed call to its CallContext, and the end of the updates too.
 */
package unnamed;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class NextCallback implements Consumer<Object>, Action {
    public final CallContext context;

    public NextCallback(CallContext context) {
        this.context = context;
    }

    @Override
    public void accept(Object call) {
        context.onCall(call);
    }

    @Override
    public void run() {
        context.onCallEnded();
    }
}

/*
 * Runs when the wait for a placed call ends (kind 25): the conversation's current call becomes the
 * merge target.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class CallAction implements Action {
    public final CallContext context;
    public final byte kind;

    public CallAction(CallContext context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        context.onMerged();
    }
}

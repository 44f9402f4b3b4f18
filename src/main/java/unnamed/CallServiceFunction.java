/*
 * Maps a call id to the call's updates from the call service (kind 2).
 */
package unnamed;

import io.reactivex.functions.Function;

public final class CallServiceFunction implements Function<Object, Object> {
    public final CallService callService;
    public final byte kind;

    public CallServiceFunction(CallService callService, byte kind) {
        this.callService = callService;
        this.kind = kind;
    }

    @Override
    public Object apply(Object callId) {
        return callService.callUpdates((String) callId);
    }
}

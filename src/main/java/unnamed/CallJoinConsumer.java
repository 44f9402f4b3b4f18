/*
 * Merges a newly placed call, once it is ongoing, into the target call: added as a participant
 * when the target is a conference, otherwise the two calls are joined. Join errors go to the
 * default error handler.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class CallJoinConsumer implements Consumer<Object> {
    public final CallSession target;
    public final CallPresenter presenter;

    public CallJoinConsumer(CallSession target, CallPresenter presenter) {
        this.target = target;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        CallSession call = (CallSession) value;
        CallService callService = presenter.callService;
        if (target.isConference()) {
            callService.addParticipant(call.accountId, call.callId, target.accountId, target.callId);
        } else {
            callService.joinCalls(target.accountId, target.callId, call.accountId, call.callId)
                    .subscribe(RxDefaults.EMPTY_ACTION, RxDefaults.ERROR_CONSUMER);
        }
    }
}

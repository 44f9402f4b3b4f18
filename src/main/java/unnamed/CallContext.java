/*
 * What a call placed from a conversation reports back to: the conversation and the call the new
 * one is to be merged into. The placed call becomes the conversation's current call while it
 * runs; once merged, the merge target takes its place.
 */
package unnamed;

import android.util.Log;

public final class CallContext {
    public final ConversationModel conversation;
    public final CallSession target;

    public CallContext(ConversationModel conversation, CallSession target) {
        this.conversation = conversation;
        this.target = target;
    }

    /** Each update of the placed call makes it the conversation's current call. */
    public void onCall(Object call) {
        conversation.call = (CallSession) call;
    }

    /** The placed call's updates ended: it is no longer the current call. */
    public void onCallEnded() {
        conversation.call = null;
    }

    public void onError(Throwable error) {
        Log.e("CallContext", "Can't place call", error);
        conversation.call = null;
    }

    /** After the merge, the conversation's current call is the merge target. */
    public void onMerged() {
        conversation.call = target;
    }
}

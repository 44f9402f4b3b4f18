/*
 * A load of a conversation's history that was asked of the daemon and not yet answered: the
 * conversation it is for and the callback that waits for it (also kept as the conversation's
 * pendingCallback while it waits).
 */
package unnamed;

public final class PendingRequest {
    public final ConversationModel conversation;
    public final ConversationCallback2 callback;

    public PendingRequest(ConversationModel conversation, ConversationCallback2 callback) {
        this.conversation = conversation;
        this.callback = callback;
    }
}

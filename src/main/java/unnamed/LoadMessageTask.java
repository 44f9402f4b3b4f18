/*
 * Handles one load request by turning received message data into interactions, adding them to the
 * matching conversation and notifying the waiting callbacks. The request's callback and pending
 * request are first removed from the service's maps, so each request id is handled at most once.
 * If the account or conversation is missing, or any step throws, the pending request is failed
 * instead. File-transfer interactions are then announced through notifyMessageReceived after the
 * callbacks have run.
 */
package unnamed;

import java.util.ArrayList;

import net.valdedor.model.interaction.Interaction;

public final class LoadMessageTask implements ResultCallable {
    public final ArrayList $msgs;
    public final long $requestId;
    public final String $to;
    public final String $uri;
    public final AccountService this$0;

    public LoadMessageTask(AccountService accountService, long j, String str, String str2, ArrayList arrayList) {
        this.this$0 = accountService;
        this.$requestId = j;
        this.$to = str;
        this.$uri = str2;
        this.$msgs = arrayList;
    }

    @Override
    public final Object call() {
        PendingRequest pendingRequest = null;
        ConversationCallback2 loadedCallback = null;
        try {
            // Removing rather than reading means a repeated call with the same request id finds
            // nothing to notify.
            ConversationCallback2 messagesCallback = this.this$0.pendingCallbacks.remove(Long.valueOf(this.$requestId));
            synchronized (this.this$0.pendingRequests) {
                pendingRequest = this.this$0.pendingRequests.remove(Long.valueOf(this.$requestId));
            }
            DeviceAccount account = this.this$0.getAccount(this.$to);
            ConversationModel conversation = account != null ? account.getConversation(this.$uri) : null;
            if (account == null || conversation == null) {
                if (pendingRequest != null) {
                    AccountService.failRequest(pendingRequest, new IllegalStateException("Conversation is unavailable"));
                }
                return UnitResult.INSTANCE;
            }
            ArrayList interactions = new ArrayList<>(CollectionUtils.sizeOrDefault(this.$msgs, 10));
            for (Object message : this.$msgs) {
                interactions.add(this.this$0.buildInteraction(account, conversation, (MessageData) message));
            }
            // Interactions are added while holding the conversation's monitor. The pending
            // callback is taken under conversation.lock only if it is still the one the request
            // registered, so a callback replaced in the meantime is left in place.
            synchronized (conversation) {
                for (Object interaction : interactions) {
                    conversation.addInteraction((Interaction) interaction);
                }
                if (pendingRequest != null) {
                    PendingRequest matchingRequest = pendingRequest.conversation == conversation ? pendingRequest : null;
                    if (matchingRequest != null) {
                        synchronized (conversation.lock) {
                            ConversationCallback2 callback = conversation.pendingCallback;
                            if (callback == matchingRequest.callback) {
                                conversation.pendingCallback = null;
                                loadedCallback = callback;
                            }
                        }
                    }
                }
            }
            // Callbacks run after both locks are released; the conversation callback fires before
            // the message-list callback.
            if (loadedCallback != null) {
                loadedCallback.onLoaded(conversation);
            }
            if (messagesCallback != null) {
                messagesCallback.onLoaded(interactions);
            }
            ArrayList fileTransfers = new ArrayList<>();
            for (Object interaction : interactions) {
                if (interaction instanceof FileTransferInteraction) {
                    fileTransfers.add(interaction);
                }
            }
            for (Object transfer : fileTransfers) {
                AccountService.notifyMessageReceived$default(this.this$0, this.$to, this.$uri, (FileTransferInteraction) transfer, 112);
            }
            return UnitResult.INSTANCE;
        } catch (Exception e) {
            AppLog.logError("r5", "Exception loading message", e);
            if (pendingRequest != null) {
                AccountService.failRequest(pendingRequest, e);
            }
            return UnitResult.INSTANCE;
        }
    }
}

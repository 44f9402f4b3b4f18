/*
 * Handles one kind of event of a ConversationManager's streams; kind says which.
 * As a function (apply):
 * 0 - a conversation request received: its conversation's raw id is added to the account's set
 *     in the ring_requests preferences (from which accepting or declining it removes it again);
 *     gives a stream of just the request;
 * 5 - the account list: a stream of the accounts, each once its history loader has loaded it.
 * As a consumer (accept):
 * 1 - a conversation removed: its notifications are cleared;
 * 2 - a conversation the user has in view: its newest unread messages are marked read and shown
 *     as displayed, and its notifications cleared;
 * 3 - a text message received: handed to onConversationReceived;
 * 4 - a file transfer changed in a conversation: its notification is shown or updated.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

public final class ConversationEventConsumer implements io.reactivex.functions.Consumer<Object>, io.reactivex.functions.Function<Object, Object>, Consumer2 {
    public final ConversationManager manager;
    public final byte kind;

    public ConversationEventConsumer(ConversationManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            ConversationRequest request = (ConversationRequest) value;
            RingRequestStore store = manager.ringRequestStore;
            Set<String> requests = store.getRequests(request.accountId);
            requests.add(request.conversationUri.getRawRingId());
            SharedPreferences.Editor editor = store.context.getSharedPreferences("ring_requests", 0).edit();
            editor.putStringSet(request.accountId, requests);
            editor.apply();
            return io.reactivex.Observable.just(request);
        }
        List<DeviceAccount> accounts = (List<DeviceAccount>) value;
        return io.reactivex.Observable.fromIterable(accounts)
                .flatMap(account -> HandlerObservable.toObservable(manager.buildLoadingObservable(account)));
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                ConversationModel conversation = (ConversationModel) value;
                manager.historyStore.clearNotification(conversation.uri, conversation.accountId);
                return;
            }
            case 2: {
                ConversationModel conversation = (ConversationModel) value;
                DeviceAccount account = manager.accountManager.getAccount(conversation.accountId);
                if (account != null) {
                    manager.sendPendingMessages(account, conversation, true);
                }
                return;
            }
            case 3:
                manager.onConversationReceived((TextInteraction) value);
                return;
            default: {
                FileTransferInteraction transfer = (FileTransferInteraction) value;
                DeviceAccount account = manager.accountManager.getAccount(transfer.account);
                ConversationModel conversation = account != null ? account.getSwarm(transfer.conversationId) : null;
                if (conversation != null) {
                    manager.historyStore.showFileTransferNotification(conversation, transfer);
                }
            }
        }
    }
}

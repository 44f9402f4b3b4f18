/*
 * A load of the newest messages of a conversation (count of them) from the daemon. Called, it
 * asks the daemon and registers itself as the conversation's waiting callback under the request
 * id; it returns its completion, which completes when the daemon's answer has been filed.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

import net.valdedor.daemon.JamiService;

public final class HistoryRequest implements Callable<CompletableSource>, ConversationCallback2 {
    public final AccountService service;
    public final ConversationModel conversation;
    public final int count;
    public final CompletableSubject loaded = CompletableSubject.create();

    public HistoryRequest(AccountService service, ConversationModel conversation, int count) {
        this.service = service;
        this.conversation = conversation;
        this.count = count;
    }

    @Override
    public CompletableSource call() {
        synchronized (conversation.lock) {
            conversation.pendingCallback = this;
        }
        long requestId = JamiService.loadConversation(conversation.accountId, conversation.uri.getRawRingId(), "", count);
        synchronized (service.pendingRequests) {
            service.pendingRequests.put(requestId, new PendingRequest(conversation, this));
        }
        return loaded;
    }

    @Override
    public void onLoaded(Object loaded) {
        this.loaded.onComplete();
    }
}

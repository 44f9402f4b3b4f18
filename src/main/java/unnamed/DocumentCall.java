/*
 * A read of one value of a collaborative document from the daemon, made when called. Kind 0
 * opens the document and reads its state, kind 1 reads the document's name.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;

public final class DocumentCall implements Callable<Object> {
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;
    public final byte kind;

    public DocumentCall(String accountId, ContactAccount conversationUri, String documentId, byte kind) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            // Kind 0 opens the document and gives its state; an empty array means no state.
            return JamiService.openCollaborativeDocument(accountId, conversationUri.getRawRingId(), documentId);
        }
        return JamiService.getCollaborativeDocumentName(accountId, conversationUri.getRawRingId(), documentId);
    }
}

/*
 * Request that tells the daemon the editor closed a collaborative document it had changed.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class DocumentCloseRequest implements Runnable {
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;

    public DocumentCloseRequest(String accountId, ContactAccount conversationUri, String documentId) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
    }

    @Override
    public void run() {
        JamiService.closeCollaborativeDocument(accountId, conversationUri.getRawRingId(), documentId);
    }
}

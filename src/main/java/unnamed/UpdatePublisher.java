/*
 * Publishes an update of a collaborative document to the daemon when called; gives true once it
 * is applied.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;

public final class UpdatePublisher implements Callable<Object> {
    public final byte[] data;
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;

    public UpdatePublisher(byte[] data, String accountId, ContactAccount conversationUri, String documentId) {
        this.data = data;
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
    }

    @Override
    public Object call() {
        JamiService.applyCollaborativeUpdate(accountId, conversationUri.getRawRingId(), documentId, data);
        return Boolean.TRUE;
    }
}

/*
 * Request that applies an update (encoded changes from the editor page) to a collaborative
 * document of a conversation.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class Editor implements Runnable {
    public final byte[] data;
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;

    public Editor(byte[] data, String accountId, ContactAccount conversationUri, String documentId) {
        this.data = data;
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
    }

    @Override
    public void run() {
        JamiService.applyCollaborativeUpdate(accountId, conversationUri.getRawRingId(), documentId, data);
    }
}

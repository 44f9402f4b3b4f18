/*
 * A read of one attachment of a collaborative document from the daemon, made when called: its
 * bytes, empty when the daemon has none.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;

public final class AttachmentRequest implements Callable<Object> {
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;
    public final String name;
    public final byte kind;

    public AttachmentRequest(String accountId, ContactAccount conversationUri, String documentId, String name, byte kind) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return JamiService.getCollaborativeAttachment(accountId, conversationUri.getRawRingId(), documentId, name);
    }
}

/*
 * An update (the document's encoded changes) arrived for a collaborative document.
 */
package unnamed;

public final class DocumentUpdateEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final byte[] update;

    public DocumentUpdateEvent(String accountId, String conversationId, String documentId, byte[] update) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.update = update;
    }
}

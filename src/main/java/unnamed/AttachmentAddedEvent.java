/*
 * A file was attached to a collaborative document of a conversation.
 */
package unnamed;

public final class AttachmentAddedEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final String fileId;

    public AttachmentAddedEvent(String accountId, String conversationId, String documentId, String fileId) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.fileId = fileId;
    }
}

/*
 * A collaborative document of a conversation got a new name.
 */
package unnamed;

public final class DocumentRenamedEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final String newName;

    public DocumentRenamedEvent(String accountId, String conversationId, String documentId, String newName) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.newName = newName;
    }
}

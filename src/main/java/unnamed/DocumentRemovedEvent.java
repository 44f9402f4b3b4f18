/*
 * A collaborative document of a conversation was removed.
 */
package unnamed;

/**
 * DocumentFilter kind 3 keeps one of these by its three ids; the removed flag is not part of that
 * match.
 */
public final class DocumentRemovedEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final boolean removed;

    public DocumentRemovedEvent(String accountId, String conversationId, String documentId, boolean removed) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.removed = removed;
    }
}

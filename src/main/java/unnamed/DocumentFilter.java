/*
 * Keeps the collaborative-document events of one document: same account, same conversation and
 * same document id. kind names the event class the stream carries: 0 AttachmentAddedEvent,
 * 1 AwarenessChangedEvent, 2 ParticipantLeftEvent, 3 DocumentRemovedEvent, 4 DocumentUpdateEvent.
 */
package unnamed;

/**
 * Each instance checks one stream of events: kind is fixed at construction, so every value passed
 * to test must be of the class that kind selects, or the cast throws ClassCastException. test
 * returns true only when all three ids match this filter's fields.
 */
public final class DocumentFilter implements Handler3 {
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;
    /**
     * Only 0 to 3 have their own branch; every other value, 4 or any other number, takes the
     * default branch and treats the value as a DocumentUpdateEvent.
     */
    public final byte kind;

    public DocumentFilter(String accountId, ContactAccount conversationUri, String documentId, byte kind) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        // The switch only casts the value and copies its three ids into these locals, so the
        // comparison below is written once for all five event classes.
        String account;
        String conversation;
        String document;
        switch (kind) {
            case 0: {
                AttachmentAddedEvent event = (AttachmentAddedEvent) value;
                account = event.accountId;
                conversation = event.conversationId;
                document = event.documentId;
                break;
            }
            case 1: {
                AwarenessChangedEvent event = (AwarenessChangedEvent) value;
                account = event.accountId;
                conversation = event.conversationId;
                document = event.documentId;
                break;
            }
            case 2: {
                ParticipantLeftEvent event = (ParticipantLeftEvent) value;
                account = event.accountId;
                conversation = event.conversationId;
                document = event.documentId;
                break;
            }
            case 3: {
                DocumentRemovedEvent event = (DocumentRemovedEvent) value;
                account = event.accountId;
                conversation = event.conversationId;
                document = event.documentId;
                break;
            }
            default: {
                DocumentUpdateEvent event = (DocumentUpdateEvent) value;
                account = event.accountId;
                conversation = event.conversationId;
                document = event.documentId;
                break;
            }
        }
        // This filter's fields are the receivers of equals, so a null id in the event gives false;
        // a null accountId or documentId here would throw instead. The conversation URI is reduced
        // to its raw ring id to match the event's plain string. Example: filter ("a", URI with raw
        // id "c", "d") against event ("a", "c", "e") passes the first two checks and returns false
        // on the document id.
        return accountId.equals(account) && conversationUri.getRawRingId().equals(conversation) && documentId.equals(document);
    }
}

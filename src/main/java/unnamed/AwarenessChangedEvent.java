/*
 * A peer's presence state in a collaborative document changed at eventTime.
 */
package unnamed;

/**
 * Immutable record of one presence change: the constructor stores its six arguments as given and
 * checks none, so any String field may be null, and no field can change afterwards.
 */
public final class AwarenessChangedEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final String peerId;
    public final long eventTime;
    public final String state;

    /**
     * The first four arguments are all Strings, so swapping any of them still compiles; callers
     * must pass account, conversation, document and peer in that order.
     */
    public AwarenessChangedEvent(String accountId, String conversationId, String documentId, String peerId, long eventTime, String state) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.peerId = peerId;
        this.eventTime = eventTime;
        this.state = state;
    }
}

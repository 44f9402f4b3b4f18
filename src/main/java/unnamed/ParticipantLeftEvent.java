/*
 * A peer left a collaborative document at eventTime.
 */
package unnamed;

/**
 * Immutable record of one departure: the constructor sets all five fields once, naming the
 * account, conversation and document the peer left, the peer itself, and when it happened.
 */
public final class ParticipantLeftEvent {
    public final String accountId;
    public final String conversationId;
    public final String documentId;
    public final String peerId;
    public final long eventTime;

    public ParticipantLeftEvent(String accountId, String conversationId, String documentId, String peerId, long eventTime) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.documentId = documentId;
        this.peerId = peerId;
        this.eventTime = eventTime;
    }
}

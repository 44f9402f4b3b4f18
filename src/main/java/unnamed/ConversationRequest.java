/*
 * An offer to join a conversation: who sent it and when (milliseconds), the conversation's
 * address, profile and mode.
 */
package unnamed;

public final class ConversationRequest {
    public final String accountId;
    public final ContactAccount from;
    public final long timestamp;
    public final ContactAccount conversationUri;
    public final ConversationProfile profile;
    public final ConversationMode mode;

    public ConversationRequest(String accountId, ContactAccount from, long timestamp, ContactAccount conversationUri, ConversationProfile profile, ConversationMode mode) {
        this.accountId = accountId;
        this.from = from;
        this.timestamp = timestamp;
        this.conversationUri = conversationUri;
        this.profile = profile;
        this.mode = mode;
    }
}

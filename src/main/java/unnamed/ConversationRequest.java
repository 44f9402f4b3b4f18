/*
 * An offer to join a conversation: who sent it and when (milliseconds), the conversation's
 * address, profile and mode.
 */
package unnamed;

public final class ConversationRequest implements java.util.concurrent.Callable<Object> {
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

    /** The history database row id of the conversation a load is for; 0 for an offer. */
    public int conversationId;
    /** The history database a load reads; null for an offer. */
    public AppDatabase database;

    /**
     * A load, not an offer: called, it reads the stored interactions of the account's conversation
     * with this row id from database, oldest first. The offer's fields stay null.
     */
    public ConversationRequest(String accountId, int conversationId, AppDatabase database) {
        this(accountId, null, 0L, null, null, null);
        this.conversationId = conversationId;
        this.database = database;
    }

    @Override
    public Object call() throws java.sql.SQLException {
        return database.getInteractionDao(accountId).queryBuilder().orderBy("timestamp", true)
                .where().eq("conversation", new com.j256.ormlite.stmt.SelectArg(conversationId)).query();
    }
}

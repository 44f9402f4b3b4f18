/*
 * Names one conversation of one account: the account id and the conversation's address. Screens
 * get it from their intent or arguments (the "cx.ring.accountId" and "cx.ring.conversationUri"
 * extras) and build their requests from it.
 */
package unnamed;

import java.util.Objects;

public final class ConversationPath {
    public final String accountId;
    public final ContactAccount conversationUri;

    public ConversationPath(String accountId, ContactAccount conversationUri) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
    }

    public ContactAccount getConversationUri() {
        return conversationUri;
    }

    /** The conversation's content uri: MessageUris.BASE_URI, then the account id and the raw address. */
    public android.net.Uri toUri() {
        return MessageUris.BASE_URI.buildUpon().appendEncodedPath(accountId)
                .appendEncodedPath(conversationUri.getRawUri()).build();
    }

    /** Opens the conversation's screen (ConversationActivity, viewing toUri()). */
    public void open(android.content.Context context) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, toUri(), context, cx.ring.client.ConversationActivity.class));
    }

    /** The account id and the conversation's address, joined by a comma. */
    public String toKey() {
        return accountId + "," + conversationUri.getUri();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConversationPath)) {
            return false;
        }
        ConversationPath path = (ConversationPath) other;
        return accountId.equals(path.accountId) && conversationUri.equals(path.conversationUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, conversationUri);
    }

    @Override
    public String toString() {
        return "ConversationPath{accountId=" + accountId + ", conversationUri=" + conversationUri + "}";
    }
}

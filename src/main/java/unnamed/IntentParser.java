/*
 * Reads what screens are started with out of their intents.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class IntentParser {
    public static final String KEY_ACCOUNT_ID = "cx.ring.accountId";
    public static final String KEY_CONVERSATION_URI = "cx.ring.conversationUri";

    private IntentParser() {
    }

    /** The conversation the intent's extras name, or null when the account or the address is missing. */
    public static ConversationPath getConversationPath(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        String accountId = extras.getString(KEY_ACCOUNT_ID);
        String uri = extras.getString(KEY_CONVERSATION_URI);
        if (accountId == null || accountId.isEmpty() || uri == null || uri.isEmpty()) {
            return null;
        }
        return new ConversationPath(accountId, new ContactAccount(null, uri));
    }
}

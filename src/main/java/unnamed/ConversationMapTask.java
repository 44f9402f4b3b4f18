/*
 * Applies a conversation map from the daemon: kind 1 its preferences, kind 0 its profile.
 */
package unnamed;

import java.util.Map;

/**
 * Passes one conversation's key-value map from the daemon to the account service when getItem
 * runs, choosing the update by kind: 1 updates the conversation's preferences, and every other
 * value, not only 0, updates its profile.
 */
public final class ConversationMapTask implements ValueSupplier {
    public final AccountService service;
    public final String accountId;
    public final String conversationId;
    public final Map<String, String> values;
    public final byte kind;

    public ConversationMapTask(AccountService service, String accountId, String conversationId, Map<String, String> values, byte kind) {
        this.service = service;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object getItem() {
        if (kind == 1) {
            service.onPreferencesUpdated(accountId, conversationId, values);
        } else {
            service.onProfileUpdated(accountId, conversationId, values);
        }
        // Nothing is produced, so getItem always returns null and is called only for the update it
        // triggers.
        return null;
    }
}

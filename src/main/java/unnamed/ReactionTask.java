/*
 * Applies a reaction to a message: kind 0 adds the reaction (its daemon map), kind 1 removes the
 * reaction with the given id.
 */
package unnamed;

import java.util.Map;

public final class ReactionTask implements ValueSupplier {
    public final AccountService service;
    public final String accountId;
    public final String conversationId;
    public final String messageId;
    /** The reaction's map for kind 0, its id for kind 1. */
    public final Object reaction;
    public final byte kind;

    public ReactionTask(AccountService service, String accountId, String conversationId, String messageId, Object reaction, byte kind) {
        this.service = service;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.reaction = reaction;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getItem() {
        if (kind == 0) {
            service.onReactionAdded(accountId, conversationId, messageId, (Map<String, String>) reaction);
        } else {
            service.onReactionRemoved(accountId, conversationId, messageId, (String) reaction);
        }
        return null;
    }
}

/*
 * A conversation became ready (kind 0): it is loaded from the daemon into its account.
 */
package unnamed;

public final class ForSelect implements ValueSupplier {
    public final AccountService service;
    public final String accountId;
    public final String conversationId;
    public final byte kind;

    public ForSelect(AccountService service, String accountId, String conversationId, byte kind) {
        this.service = service;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.kind = kind;
    }

    @Override
    public Object getItem() {
        service.onConversationReady(accountId, conversationId);
        return null;
    }
}

/*
 * Joins a swarm conversation once it is found; kind 0: given the account's entry for the
 * conversation's address, asks the account service to join the conversation (accepting its pending
 * request, if any). The join's own errors are logged.
 */
package unnamed;

public final class ConversationSubscriber implements Consumer3 {
    public final ConversationManager manager;
    public final String accountId;
    public final ContactAccount uri;
    public final byte kind;

    public ConversationSubscriber(ConversationManager manager, String accountId, ContactAccount uri, byte kind) {
        this.manager = manager;
        this.accountId = accountId;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void accept(Object found) {
        manager.accountManager.requestConversation(uri, accountId).subscribe(EmptyAction.INSTANCE, RxCallbacks.JOIN_ERROR_LOGGER);
    }
}

/*
 * Presenter of the conversation list (a SmartListFragment): it works with the account service,
 * the conversations (a ConversationManager) and the executor factory its work is scheduled on.
 */
package unnamed;

public final class SmartListPresenter extends ComponentPresenter {
    public final AccountService accountService;
    public final ConversationManager conversationManager;
    public final ExecutorFactory executorFactory;

    public SmartListPresenter(AccountService accountService, ConversationManager conversationManager, ExecutorFactory executorFactory) {
        super((byte) 8);
        this.accountService = accountService;
        this.conversationManager = conversationManager;
        this.executorFactory = executorFactory;
    }
}

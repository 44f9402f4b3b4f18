/*
 * Presenter of one conversation screen: path names the conversation (account and conversation
 * address), null until the screen is given one; messages go through accountService.
 */
package unnamed;

public class ConversationPresenter {
    public final AccountService accountService;
    public ConversationPath path;

    public ConversationPresenter(AccountService accountService) {
        this.accountService = accountService;
    }
}

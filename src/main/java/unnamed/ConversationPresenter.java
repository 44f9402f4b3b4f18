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

    /** The conversation shown, null until loaded. */
    public ConversationModel conversation;

    /** Reacts to a message of the shown conversation with the given text (an emoji). */
    public void addReaction(net.valdedor.model.interaction.Interaction item, CharSequence text) {
        ConversationModel conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        accountService.sendConversationMessage(2, conversation.uri, conversation.accountId, text.toString(), item.messageId);
    }
}

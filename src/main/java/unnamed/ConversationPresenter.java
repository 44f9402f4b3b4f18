/*
 * Presenter of one conversation screen: path names the conversation (account and conversation
 * address), null until the screen is given one; messages go through accountService.
 */
package unnamed;

public class ConversationPresenter extends Navigator2 {
    public ConversationPath path;

    /**
     * The conversation screen's presenter is a Navigator2: accountService, the conversation shown
     * (null until loaded) and the conversations of the accounts (conversationFacade, set by whoever
     * provides the presenter) come from there.
     */
    public ConversationPresenter(AccountService accountService) {
        super(accountService);
    }

    /** Ids of messages the screen is asked to show (scroll to), such as a quoted message. */
    public final io.reactivex.subjects.PublishSubject<String> messagesToShow = io.reactivex.subjects.PublishSubject.create();

    public void showMessage(String messageId) {
        messagesToShow.onNext(messageId);
    }

    /** Reacts to a message of the shown conversation with the given text (an emoji). */
    public void addReaction(net.valdedor.model.interaction.Interaction item, CharSequence text) {
        ConversationModel conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        accountService.sendConversationMessage(2, conversation.uri, conversation.accountId, text.toString(), item.messageId);
    }
}

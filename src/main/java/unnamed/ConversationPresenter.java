/*
 * Presenter of one conversation screen: path names the conversation (account and conversation
 * address), null until the screen is given one; messages go through accountService.
 */
package unnamed;

public class ConversationPresenter {
    public final AccountService accountService;
    public ConversationPath path;
    /** The conversations of the accounts (a ConversationManager); set by whoever provides the presenter. */
    public Object conversationFacade;

    public ConversationPresenter(AccountService accountService) {
        this.accountService = accountService;
    }

    /** The conversation shown, null until loaded. */
    public ConversationModel conversation;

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

/*
 * Presenter of the TV "more options" screen of a contact (a TVContactMoreFragment.ContactMoreHost):
 * it keeps the account (accountId) and the contact the screen is about, and the conversation
 * manager the screen's dialog buttons act through (DeleteContactListener).
 */
package unnamed;

public final class ContactMorePresenter extends ComponentPresenter {
    public final ConversationManager conversationManager;
    public String accountId;
    public ContactAccount contact;

    public ContactMorePresenter(ConversationManager conversationManager) {
        super((byte) 8);
        this.conversationManager = conversationManager;
    }
}

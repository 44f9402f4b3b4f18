/*
 * One card of the TV search screen: a conversation and the row type it is shown in.
 */
package unnamed;

public final class ContactCardItem {
    public final ConversationModel conversation;
    public final CardType type;

    public ContactCardItem(ConversationModel conversation, CardType type) {
        this.conversation = conversation;
        this.type = type;
    }
}

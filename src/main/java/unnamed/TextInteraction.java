/*
 * A text message of a conversation.
 */
package unnamed;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public class TextInteraction extends Interaction {
    public TextInteraction(Interaction interaction) {
        super(interaction);
        setType(InteractionType.TEXT);
    }

    public TextInteraction(String account, String author, String body, long timestamp) {
        this.account = account;
        this.author = author;
        this.body = body;
        this.timestamp = timestamp;
        setType(InteractionType.TEXT);
    }

    /** A message received now from author in a stored conversation of the account. */
    public TextInteraction(String author, String account, String body, ConversationHistory conversation, String extraData) {
        this(account, author, body, System.currentTimeMillis());
        this.conversation = conversation;
        this.extraData = extraData;
        this.isIncoming = true;
    }

    /**
     * A message sent now by author (null for the user) in the account's conversation outside
     * swarms: messageId is its id, as text, and it is filed with the conversation's history row.
     */
    public TextInteraction(String author, String account, String messageId, ConversationModel conversation, String body) {
        this(account, author, body, System.currentTimeMillis());
        this.messageId = messageId;
        this.conversation = conversation.getHistory();
    }
}

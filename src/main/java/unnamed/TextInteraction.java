/*
 * A text message of a conversation.
 */
package unnamed;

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
}

/*
 * Applies a value of a conversation's streams to the list row (a ConversationViewHolder) showing
 * it; kind picks which stream:
 * 0 - the conversation's members changed: the title and avatar are drawn again;
 * 1 - the conversation's last event (an Interaction, or null): subtitle and date;
 * 2 - the conversation itself, after a change of its mode, preferences or members;
 * 3 - its peer as the contact store shows it (a FilterResult): the avatar's badge, and the title and
 *     picture of the profile it holds.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import net.valdedor.model.interaction.Interaction;

public final class ViewHolderUpdater implements Consumer<Object> {
    public final ConversationViewHolder holder;
    public final ConversationModel conversation;
    public final byte kind;

    public ViewHolderUpdater(ConversationViewHolder holder, ConversationModel conversation, byte kind) {
        this.holder = holder;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                holder.bindConversation(conversation);
                return;
            case 1:
                holder.bindLastEvent((Interaction) value);
                return;
            case 3:
                holder.status = ((FilterResult) value).status;
                holder.bindConversation(conversation);
                return;
            default:
                holder.bindConversation((ConversationModel) value);
        }
    }
}

/*
 * Maps a loaded value with the conversation it belongs to; kind says how:
 * 1 - the conversation's stored interactions (a list): each is added to the conversation, which
 *     is then marked loaded and is the result.
 * 0 - the same, zipped with the conversation's contacts (loaded by then); only the
 *     interactions are used.
 * 3 - the conversation's members (a list of FilterState): each becomes a ContactBinding of the
 *     member and its role in the conversation (null when it has none).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.valdedor.model.interaction.Interaction;

public final class ConversationMapper implements Consumer2, io.reactivex.functions.BiFunction {
    public final Object target;
    public final byte kind;

    public ConversationMapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ConversationModel conversation = (ConversationModel) target;
        if (kind == 3) {
            List<ContactBinding> members = new ArrayList<>();
            for (FilterState member : (List<FilterState>) value) {
                members.add(new ContactBinding(member, conversation.roles.get(member.uri.getUri())));
            }
            return members;
        }
        for (Interaction interaction : (List<Interaction>) value) {
            conversation.addInteraction(interaction);
        }
        conversation.setLoaded(true);
        return conversation;
    }

    @Override
    public Object apply(Object interactions, Object contacts) {
        return apply(interactions);
    }
}

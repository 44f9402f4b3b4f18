/*
 * Maps the contacts of a conversation (kind 10, a List of FilterState) to what is shown for them:
 * the stream of their latest views (Repository2.merge for the conversation's account, without
 * presence and leaving out the account's own user).
 */
package unnamed;

import java.util.List;

import io.reactivex.functions.Function;

public final class CardViewDelegate implements Function<Object, Object> {
    public final Repository2 repository;
    public final ConversationModel conversation;
    public final byte kind;

    public CardViewDelegate(Repository2 repository, ConversationModel conversation, byte kind) {
        this.repository = repository;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return repository.merge(conversation.accountId, (List) value, false, false);
    }
}

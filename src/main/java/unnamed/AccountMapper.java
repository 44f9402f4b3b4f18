/*
 * Maps a value for the account in target; kind says how:
 * 5 - a conversation of the account: the account and the conversation, as a Tuple.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class AccountMapper implements Function {
    public final Object target;
    public final byte kind;

    public AccountMapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return new Tuple(target, (ConversationModel) value);
    }
}

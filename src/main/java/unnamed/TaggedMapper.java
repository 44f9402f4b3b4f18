/*
 * Maps a value for the account in target; kind says how:
 * 1 - the answer to an address lookup (a RegisteredName): the account's conversation with the
 *     address found; an address not found, or with no conversation, fails with
 *     IllegalArgumentException.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class TaggedMapper implements Function {
    public final Object target;
    public final byte kind;

    public TaggedMapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        RegisteredName name = (RegisteredName) value;
        if (name.state != RegisteredName.FOUND) {
            throw new IllegalArgumentException("address not found: " + name.query);
        }
        ConversationModel conversation = ((DeviceAccount) target).getConversation(ContactAccount.fromString(name.address));
        if (conversation == null) {
            throw new IllegalArgumentException("no conversation with " + name.address);
        }
        return conversation;
    }
}

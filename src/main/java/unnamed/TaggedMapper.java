/*
 * Maps a value for the account in target; kind says how:
 * 1 - the answer to an address lookup (a RegisteredName): the account's conversation with the
 *     address (a contact's), else a new conversation with it outside swarms, where a first message
 *     starts the conversation with the new contact (ConversationPresenter.sendMessage); an invalid
 *     address, or none given, fails with IllegalArgumentException. An address with no registered
 *     name is still an address.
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
        if (name.state == RegisteredName.INVALID || name.address == null || name.address.isEmpty()) {
            throw new IllegalArgumentException("address not found: " + name.query);
        }
        DeviceAccount account = (DeviceAccount) target;
        ContactAccount address = new ContactAccount("jami:", name.address);
        ConversationModel conversation = account.getConversation(address);
        return conversation != null ? conversation : account.createConversation(address);
    }
}

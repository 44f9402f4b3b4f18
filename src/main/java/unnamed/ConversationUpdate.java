/*
 * An event the daemon reported for a conversation of an account: the id it is about (uid), its text
 * (update) and its code.
 */
package unnamed;

public final class ConversationUpdate {
    public final DeviceAccount account;
    public final ConversationModel conversation;
    public final String uid;
    public final String update;
    public final int code;

    public ConversationUpdate(DeviceAccount account, ConversationModel conversation, String uid, String update, int code) {
        this.account = account;
        this.conversation = conversation;
        this.uid = uid;
        this.update = update;
        this.code = code;
    }
}

/*
 * One message of a conversation notification: its text, when it was sent (milliseconds) and who
 * sent it (null for the user).
 */
package unnamed;

public final class ChatMessage {
    public final CharSequence text;
    public final long timestamp;
    public final ChatPerson sender;

    public ChatMessage(CharSequence text, long timestamp, ChatPerson sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }
}

/*
 * The messaging look of a conversation notification: the user, the conversation title, whether
 * it is a group, and its messages in order. toMessagingStyle gives the androidx style.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public final class ChatStyle {
    public final ChatPerson user;
    public CharSequence conversationTitle;
    public boolean groupConversation;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();

    public ChatStyle(ChatPerson user) {
        this.user = user;
    }

    public NotificationCompat.MessagingStyle toMessagingStyle() {
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(user.toPerson());
        style.setConversationTitle(conversationTitle);
        style.setGroupConversation(groupConversation);
        for (ChatMessage message : messages) {
            style.addMessage(message.text, message.timestamp, message.sender == null ? null : message.sender.toPerson());
        }
        return style;
    }
}

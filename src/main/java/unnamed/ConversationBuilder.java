/*
 * Builds the avatar of a conversation known only by its path: the initial of its address on a
 * color taken from that address (used for notification thumbnails, see TaskRunner kinds 2 and 3).
 */
package unnamed;

import android.content.Context;

public final class ConversationBuilder {
    public ConversationPath conversation;
    // True makes the avatar round, as notification thumbnails are.
    public boolean enabled;

    public final void setConversation(ConversationPath conversation) {
        this.conversation = conversation;
    }

    public final AvatarDrawable build(Context context) {
        String id = conversation.conversationUri.getRawRingId();
        return new AvatarDrawable(context, null, id, id, enabled, false);
    }
}

/*
 * Builds the avatar of a contact from its filter result: its profile picture when it has one,
 * else its initial on a color taken from its address, with a presence badge for its status.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class AvatarBuilder {
    public FilterResult source;
    public boolean circular;
    // False leaves the presence badge off even when the contact has a status.
    public boolean presenceEnabled = true;
    // Whether the avatar shows a check mark; builders for plain rows leave it off.
    public boolean checkable;

    public final void setSource(FilterResult source) {
        this.source = source;
    }

    /** Shows the contact a list row is built for, from what is shown for it. */
    public final AvatarBuilder withContact(ContactModel contact) {
        this.source = contact.result;
        return this;
    }

    /** Shows the conversation's peer (its first member that is not the user), by address. */
    public final AvatarBuilder withConversation(ConversationModel conversation) {
        this.source = new FilterResult(conversation.getContact(), null, null, null);
        return this;
    }

    /** Shows a conversation by its main contact, or by its first member when it has none. */
    public final AvatarBuilder withItem(ConversationItem item) {
        FilterResult contact = item.getMainContact();
        this.source = contact != null ? contact : item.contacts.get(0);
        return this;
    }

    public final AvatarDrawable build(Context context) {
        FilterResult result = this.source;
        ArrayList<Bitmap> pictures = null;
        Object picture = result.profile != null ? result.profile.picture : null;
        if (picture != null) {
            pictures = new ArrayList<>();
            pictures.add((Bitmap) picture);
        }
        AvatarDrawable avatar = new AvatarDrawable(context, pictures, result.getTitle(), result.contact.uri.getRawRingId(), circular, false);
        if (presenceEnabled && result.status != null) {
            avatar.status = result.status;
            avatar.showBadge = true;
        }
        return avatar;
    }
}

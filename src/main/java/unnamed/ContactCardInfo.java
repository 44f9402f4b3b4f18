/*
 * What a TV contact card shows: a title and a subtitle, the contact's presence and its avatar.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ContactCardInfo {
    public final String title;
    public final String subtitle;
    public final Options presence;
    public final Drawable avatar;

    public ContactCardInfo(String title, String subtitle, Options presence, Drawable avatar) {
        this.title = title;
        this.subtitle = subtitle;
        this.presence = presence;
        this.avatar = avatar;
    }
}

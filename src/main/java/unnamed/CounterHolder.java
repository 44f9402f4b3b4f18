/*
 * A mapping step of a profile pipeline. Kind 16 turns a stored vCard into the profile it shows:
 * the formatted name and the first photo's picture (null when the card has no photo data or it
 * is not an image).
 */
package unnamed;

import android.graphics.BitmapFactory;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.Photo;

public final class CounterHolder implements Consumer2 {
    public final byte kind;

    public CounterHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        VCard vCard = (VCard) value;
        FormattedName name = vCard.getFormattedName();
        Object picture = null;
        if (!vCard.getPhotos().isEmpty()) {
            Photo photo = vCard.getPhotos().get(0);
            byte[] data = photo.getData();
            if (data != null) {
                picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        return new EmptyResults(name != null ? name.getValue() : null, null, picture);
    }
}

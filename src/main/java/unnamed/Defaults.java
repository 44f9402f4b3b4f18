/*
 * Builds what is shown for an account's own contact before anything else is known about it: the
 * account's profile, its registered name and the given status.
 */
package unnamed;

import android.content.Context;

public final class Defaults {
    /** Passes a stored vCard only when it has something to show: a formatted name or a photo. */
    public static final Payload instance = value -> {
        ezvcard.VCard vCard = (ezvcard.VCard) value;
        return vCard.getFormattedName() != null || !vCard.getPhotos().isEmpty();
    };

    /** The values of a combined emission, as a fixed-size list in their order. */
    public static java.util.List<Object> fromArray(Object[] values) {
        return Collections2.listOf(values);
    }

    public static FilterResult create(Context context, DeviceAccount account, EmptyResults profile, Options status) {
        FilterState self = account.getContact(new ContactAccount(null, account.getUsername()));
        return new FilterResult(self, profile, account.getRegisteredName(), status);
    }

    /** The round avatar of that contact (see create): its picture or initial, with its status badge. */
    public static AvatarDrawable createAvatar(Context context, DeviceAccount account, EmptyResults profile, Options status) {
        AvatarBuilder builder = new AvatarBuilder();
        builder.setSource(create(context, account, profile, status));
        builder.circular = true;
        return builder.build(context);
    }
}

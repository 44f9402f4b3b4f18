/*
 * Where the app keeps profiles (vCards), and their text form: a profile goes to the daemon, or to a
 * peer as a blob, as the vCard text that ez-vcard writes.
 */
package unnamed;

import ezvcard.Ezvcard;
import ezvcard.VCard;

public final class ProfileStorage {
    private ProfileStorage() {
    }

    /** The vCard as text, in the card's own version. */
    public static String serialize(VCard vCard) {
        return Ezvcard.write(vCard).go();
    }
}

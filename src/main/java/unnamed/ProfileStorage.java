/*
 * Where the app keeps profiles (vCards), and their text form: a profile goes to the daemon, or to a
 * peer as a blob, as the vCard text that ez-vcard writes.
 */
package unnamed;

import ezvcard.Ezvcard;
import ezvcard.VCard;

public final class ProfileStorage {
    public static final String TAG = LogUtils.getTag(ProfileStorage.class);

    private ProfileStorage() {
    }

    /** The file a profile is kept in, inside the folder named after its account. */
    public static final String FILE_NAME = "profile.vcf";

    /** The folder, under the app's files, that holds the profiles of the accounts' contacts. */
    public static final String FOLDER_NAME = "profiles";

    /** The first vCard in file; null when it holds none. */
    public static VCard readVCard(java.io.File file) throws java.io.IOException {
        return Ezvcard.parse(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8)).first();
    }

    /** The text of a profile file, read as UTF-8. */
    public static String readFile(java.io.File file) {
        return kotlin.io.FilesKt.readText(file, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The display name and picture bytes of a profile's vCard text; text holding no vCard throws
     * InvalidProfileException.
     */
    public static SocketServer decode(String text) throws InvalidProfileException {
        VCard vCard = Ezvcard.parse(text).first();
        if (vCard == null) {
            throw new InvalidProfileException();
        }
        String name = vCard.getFormattedName() == null ? null : vCard.getFormattedName().getValue();
        byte[] photo = vCard.getPhotos().isEmpty() ? null : vCard.getPhotos().get(0).getData();
        return new SocketServer(name, photo);
    }

    /** The vCard as text, in the card's own version. */
    public static String serialize(VCard vCard) {
        return Ezvcard.write(vCard).go();
    }
}

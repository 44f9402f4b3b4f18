/*
 * Saves a profile vCard, when called, as the profile file in the folder named after its account
 * under the given files directory, and returns the vCard.
 */
package unnamed;

import ezvcard.VCard;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public final class ProfileCallable implements Callable {
    public final byte kind;
    public final VCard vCard;
    public final File filesDir;
    public final String accountId;

    public ProfileCallable(byte kind, VCard vCard, File filesDir, String accountId) {
        this.kind = kind;
        this.vCard = vCard;
        this.filesDir = filesDir;
        this.accountId = accountId;
    }

    @Override
    public Object call() throws Exception {
        File folder = new File(filesDir, accountId);
        folder.mkdirs();
        Files.write(new File(folder, ProfileStorage.FILE_NAME).toPath(), ProfileStorage.serialize(vCard).getBytes(StandardCharsets.UTF_8));
        return vCard;
    }
}

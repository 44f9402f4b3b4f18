/*
 * A profile load of Repository2, run when its single is subscribed; kind says which:
 * 0 - the profile the daemon keeps for a peer of the account: the vCard
 *     files/<accountId>/profiles/<encodedUri>.vcf (encodedUri is the peer's address in Base64), read
 *     through the profile.txt and profile_pic copies kept under cache/<accountId>/<encodedUri>;
 *     EmptyResults.EMPTY when there is no such file;
 * 1 - the profile the app already holds for the contact (profileSubject), EmptyResults.EMPTY
 *     when none is known.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class RepositoryCallable implements Callable<Object> {
    public final byte kind;
    public final String accountId;
    public final String encodedUri;
    public final FilterState contact;
    public final Repository2 repository;

    public RepositoryCallable(String accountId, String encodedUri, Repository2 repository, byte kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.encodedUri = encodedUri;
        this.contact = null;
        this.repository = repository;
    }

    public RepositoryCallable(byte kind, FilterState contact, Repository2 repository, String accountId) {
        this.kind = kind;
        this.accountId = accountId;
        this.encodedUri = null;
        this.contact = contact;
        this.repository = repository;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 0) {
            File profileDir = new File(new File(repository.context.getFilesDir(), accountId), ProfileStorage.FOLDER_NAME);
            File copyDir = new File(new File(repository.context.getCacheDir(), accountId), encodedUri);
            copyDir.mkdirs();
            return AppCompatDelegateBase.loadCachedBitmap(new File(copyDir, "profile.txt"), new File(copyDir, "profile_pic"),
                    new File(profileDir, encodedUri + ".vcf"));
        }
        Object profile = contact.profileSubject.getValue();
        return profile != null ? profile : EmptyResults.EMPTY;
    }
}

/*
 * The repository of what the accounts know of their contacts; api is the account service whose
 * executor runs the daemon work it starts.
 */
package unnamed;

public class SyncStateRepository {
    public final AccountService api;

    public SyncStateRepository(AccountService api) {
        this.api = api;
    }

    /** The conversation's members other than the account's own user, given when subscribed. */
    public io.reactivex.Single<java.util.List<FilterState>> getContacts(ConversationModel conversation) {
        return io.reactivex.Single.fromCallable(() -> {
            java.util.ArrayList<FilterState> found = new java.util.ArrayList<>();
            synchronized (conversation) {
                for (FilterState contact : conversation.contacts.values()) {
                    if (!contact.isUser) found.add(contact);
                }
            }
            return found;
        });
    }

    /** Whether the name or address of one of the contacts holds query (given in lower case). */
    public static boolean matches(java.util.List<FilterState> contacts, String query) {
        for (FilterState contact : contacts) {
            if ((contact.username != null && contact.username.toLowerCase(java.util.Locale.ROOT).contains(query))
                    || contact.uri.getRawRingId().toLowerCase(java.util.Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }
}

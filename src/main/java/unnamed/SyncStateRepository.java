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

    /**
     * The contact with the id that the account holds, looked up when subscribed; an unknown
     * account ends with an error.
     */
    public static CacheValue getLoadedContact(SyncStateRepository repository, String accountId, String contactId) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.c(EmptyDisposable.INSTANCE);
                FilterState contact;
                try {
                    DeviceAccount account = repository.api.getAccount(accountId);
                    if (account == null) {
                        throw new IllegalArgumentException("unknown account " + accountId);
                    }
                    contact = account.getContact(ContactAccount.fromString(contactId));
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onSuccess(contact);
            }
        };
    }

    /**
     * The contact of the account as it changes: with presence, its stream (the contact again at
     * each change of what is known of it); without, the contact once.
     */
    public io.reactivex.Observable<Object> observeStatus(String accountId, FilterState contact, boolean withPresence) {
        accountId.getClass();
        return withPresence ? contact.observable : io.reactivex.Observable.just(contact);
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

/*
 * A person an account knows: its address, whether it is the account's own user, its registered
 * name, when it was added, whether it confirmed or is banned, and the one-to-one conversation
 * that the account has with it (an observable address, null when none).
 */
package unnamed;

public final class FilterState {
    public final ContactAccount uri;
    public final boolean isUser;
    public String username;
    public long addedDate;
    public boolean confirmed;
    public boolean banned;
    public final Subscriptions conversationUri = new Subscriptions(null);
    /** The contact's profile while it is being fetched and kept; dropped when the fetch fails, so the next request fetches again. */
    public Object pendingResult;
    /** The subscriber that follows the contact's presence now; a new one replaces it, and it is cleared when disposed. */
    public ResultSubscriber2 subscriber;
    /** The contact itself, as a stream: its current state first; observers read its name from it. */
    public final Subscriptions observable = new Subscriptions(this);
    /** The contact's current profile (an EmptyResults), null until one is known. */
    public final Subscriptions profileSubject = new Subscriptions(null);
    /** The lookup of the contact's name once one was started; null before. */
    public CacheValue cache;
    /** Whether the contact is active; active contacts are listed and sorted first. */
    public boolean active;

    public FilterState(ContactAccount uri, boolean isUser) {
        this.uri = uri;
        this.isUser = isUser;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isActive() {
        return active;
    }
}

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

    public FilterState(ContactAccount uri, boolean isUser) {
        this.uri = uri;
        this.isUser = isUser;
    }
}

/*
 * Presence news from the daemon: the account that follows the peer, the peer's address and its
 * presence.
 */
package unnamed;

public final class PresenceNews {
    public final String accountId;
    public final String uri;
    public final Options status;

    public PresenceNews(String accountId, String uri, Options status) {
        this.accountId = accountId;
        this.uri = uri;
        this.status = status;
    }
}

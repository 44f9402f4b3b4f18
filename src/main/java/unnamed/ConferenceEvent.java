/*
 * Conference info as an account sees it: info is the conference's id, accountId the account.
 */
package unnamed;

public final class ConferenceEvent {
    public final String info;
    public final String accountId;

    public ConferenceEvent(String info, String accountId) {
        this.info = info;
        this.accountId = accountId;
    }
}

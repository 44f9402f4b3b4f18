/*
 * A change of one account's state: the account id and its new status.
 */
package unnamed;

public final class AccountEvent {
    public final String accountId;
    public final String status;

    public AccountEvent(String accountId, String status) {
        this.accountId = accountId;
        this.status = status;
    }
}

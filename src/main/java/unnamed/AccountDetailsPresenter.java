/*
 * Presenter of the account details screen (AccountDetailsFragment), which lists the account's
 * contacts.
 */
package unnamed;

public class AccountDetailsPresenter extends LifecycleManager {
    /** The account whose details are shown. */
    public String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}

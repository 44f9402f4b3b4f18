/*
 * Presenter of the account details screen (AccountDetailsFragment), which lists the account's
 * contacts.
 */
package unnamed;

public class AccountDetailsPresenter extends LifecycleManager {
}

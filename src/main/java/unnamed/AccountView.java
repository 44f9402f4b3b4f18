/*
 * The account screen as AccountPresenter drives it: the enabled or disabled state, the account's
 * values, closing the screen when there is no account, and a pair of values shown with the
 * current settings value.
 */
package unnamed;

public interface AccountView {
    void showEnabled(String accountId);

    void showDisabled();

    void bindAccount(DeviceAccount account);

    void finish();

    /** Shows a pair of values with the current settings value; null when either is missing. */
    void display(ContactBinding values, Object settings);
}

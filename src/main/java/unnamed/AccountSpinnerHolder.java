/*
 * Holder of one account row of the account spinner: the row's views (binding).
 */
package unnamed;

public final class AccountSpinnerHolder {
    public final AccountItemBinding binding;

    public AccountSpinnerHolder(AccountItemBinding binding) {
        this.binding = binding;
    }
}

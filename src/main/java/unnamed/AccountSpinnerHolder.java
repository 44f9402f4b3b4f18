/*
 * Holder of one account row of the account spinner: the row's views (binding), and the
 * subscriptions that fill them (disposables), cleared when the row is bound to another account.
 */
package unnamed;

public final class AccountSpinnerHolder {
    public final AccountItemBinding binding;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    /** A row whose subscriptions are also held by parent, so disposing parent ends them too. */
    public AccountSpinnerHolder(AccountItemBinding binding, CompositeDisposable parent) {
        this.binding = binding;
        parent.add(disposables);
    }
}

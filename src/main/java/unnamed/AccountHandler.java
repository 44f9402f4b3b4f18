/*
 * Callbacks of AccountPresenter's subscriptions; kind picks the job:
 * 0 - an update of the presented account: it becomes the current account and is bound to the
 *     view, when one is attached.
 * 1 - an error of the settings updates: it is logged.
 */
package unnamed;

import android.util.Log;

public final class AccountHandler implements Consumer3 {
    public final AccountPresenter presenter;
    public final byte kind;

    public AccountHandler(AccountPresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                DeviceAccount account = (DeviceAccount) value;
                presenter.currentAccount = account;
                AccountView view = (AccountView) presenter.getView();
                if (view != null) {
                    view.bindAccount(account);
                }
                return;
            }
            default:
                Log.e(AccountPresenter.TAG, "Error loading settings", (Throwable) value);
        }
    }
}

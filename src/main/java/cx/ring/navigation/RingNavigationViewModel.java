package cx.ring.navigation;

import cx.ring.model.Account;

import java.util.List;

public class RingNavigationViewModel {

    public final Account mAccount;
    /**
     * The list is stored as passed, not copied, so later changes to it stay visible here.
     */
    public final List<Account> mAccounts;

    public RingNavigationViewModel(Account account, List<Account> accounts) {
        mAccount = account;
        mAccounts = accounts;
    }

    public Account getAccount() {
        return mAccount;
    }

    public List<Account> getAccounts() {
        return mAccounts;
    }
}

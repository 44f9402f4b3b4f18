/*
 * Pairs one account with a list of accounts, both fixed at construction. The list is stored as
 * given without a copy, so later changes to it show through getAccounts.
 */
package cx.ring.navigation;

import unnamed.DeviceAccount;

import java.util.List;

public class RingNavigationViewModel {

    public final DeviceAccount mAccount;
    public final List<DeviceAccount> mAccounts;

    public RingNavigationViewModel(DeviceAccount account, List<DeviceAccount> accounts) {
        mAccount = account;
        mAccounts = accounts;
    }

    public DeviceAccount getAccount() {
        return mAccount;
    }

    public List<DeviceAccount> getAccounts() {
        return mAccounts;
    }
}

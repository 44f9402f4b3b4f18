/*
 * Pages of the account screen (AccountFragment): the account's device settings, then its plugins
 * (PluginSettingsFragment, whose list installs none for one account).
 * Each page gets the account id under AccountFragment.ACCOUNT_ID_KEY; TabSelectedListener
 * (kind 1) names the tabs.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class AccountPagerAdapter extends FragmentStateAdapter {
    public final String accountId;

    public AccountPagerAdapter(Fragment fragment, String accountId) {
        super(fragment);
        this.accountId = accountId;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment page = position == 0 ? new DeviceSettingsFragment() : new PluginSettingsFragment();
        Bundle args = new Bundle();
        args.putString(AccountFragment.ACCOUNT_ID_KEY, accountId);
        page.setArguments(args);
        return page;
    }
}

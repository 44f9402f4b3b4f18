/*
 * The account's settings screen. presenter is its AccountPresenter, null until injected; removing
 * the account is confirmed through DialogClickHandler kind 11. The account comes as
 * AccountFragment.ACCOUNT_ID_KEY in the arguments; its enable switch (PreferenceListener kind 2)
 * and its remove row (the listener's click) are the screen's preferences.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.application.ApplicationHolder;

public class TransferFragment extends PreferenceFragmentCompat implements AccountView {
    public static final String TAG = "TransferFragment";
    public static final String KEY_REMOVE = "Account.remove";

    public Object presenter;
    public SwitchPreferenceCompat enablePreference;
    private io.reactivex.disposables.Disposable accountsDisposable;

    /** Summary of a seek bar preference: its value out of its maximum, e.g. "30 / 60". */
    public String formatSeekBarSummary(int value, int max) {
        return value + " / " + max;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        enablePreference = new SwitchPreferenceCompat(requireContext());
        enablePreference.setKey(DeviceDetailKey.ACCOUNT_ENABLE.key);
        enablePreference.setTitle(R.string.device_settings_enabled);
        enablePreference.setPersistent(false);
        enablePreference.setOnPreferenceChangeListener(new PreferenceListener(this, (byte) 2));
        screen.addPreference(enablePreference);
        Preference remove = new Preference(requireContext());
        remove.setKey(KEY_REMOVE);
        remove.setTitle(R.string.account_delete_title);
        remove.setOnPreferenceClickListener(new PreferenceListener(this, (byte) 1));
        screen.addPreference(remove);
        setPreferenceScreen(screen);

        ApplicationHolder app = ApplicationHolder.instance;
        AccountPresenter accountPresenter = new AccountPresenter(app.mAccountService, app.mHardwareService,
                new PreferencesService(requireContext()), UiSchedulers.mainThread());
        accountPresenter.setReference(this);
        presenter = accountPresenter;
        String accountId = requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);
        accountPresenter.setAccount(app.mAccountService.getAccount(accountId));
        // A removed account (DialogClickHandler kind 11) leaves the list: the presenter is given no account.
        accountsDisposable = app.mAccountService.accountsSubject.observeOn(AppSchedulers.mainThread()).subscribe(list -> {
            if (accountPresenter.currentAccount != null && app.mAccountService.getAccount(accountId) == null) {
                accountPresenter.setAccount(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        accountsDisposable.dispose();
        ((CompositeDisposable) ((AccountPresenter) presenter).primary).clear();
        super.onDestroy();
    }

    @Override
    public void showEnabled(String accountId) {
        enablePreference.setChecked(true);
    }

    @Override
    public void showDisabled() {
        enablePreference.setChecked(false);
    }

    @Override
    public void bindAccount(DeviceAccount account) {
        enablePreference.setChecked(account.isEnabled());
    }

    /**
     * The account is gone: the account screen leaves the home screen, which shows the next
     * account, or the wizard opens when no account is left.
     */
    @Override
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager().popBackStack(AccountFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (ApplicationHolder.instance.mAccountService.getAccounts().isEmpty()) {
            startActivity(new Intent(activity, AccountWizardActivity.class));
        }
    }

    @Override
    public void display(ContactBinding values, Object settings) {
    }
}

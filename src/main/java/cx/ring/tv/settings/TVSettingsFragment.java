/*
 * The TV settings screen. Its account page (AccountPrefsFragment) holds the account presenter and
 * runs inside a SettingsActivity.
 */
package cx.ring.tv.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.AccountPresenter;
import unnamed.AccountView;
import unnamed.AlertDialogBuilder;
import unnamed.ContactBinding;
import unnamed.DeviceAccount;
import unnamed.DeviceDetailKey;
import unnamed.DialogClickHandler;
import unnamed.SettingsActivity;
import unnamed.UiSchedulers;

public class TVSettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setId(R.id.tv_settings_container);
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.tv_settings_container, new AccountPrefsFragment()).commitNow();
        }
    }

    /**
     * The account page of the TV settings: the current account's enable switch (a setting the
     * presenter writes), its removal, confirmed by a dialog (DialogClickHandler kind 19), and the link
     * of another device (TVExportWizard).
     */
    public static class AccountPrefsFragment extends PreferenceFragmentCompat implements AccountView {
        /** The page's presenter (an AccountPresenter once injected). */
        public Object presenter;
        public SwitchPreferenceCompat enabledPreference;
        public Preference removePreference;
        public Preference linkPreference;

        /** The SettingsActivity the page is attached to; throws when it is not attached. */
        public SettingsActivity requireHostActivity() {
            return (SettingsActivity) requireActivity();
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            enabledPreference = new SwitchPreferenceCompat(requireContext());
            enabledPreference.setKey(DeviceDetailKey.ACCOUNT_ENABLE.key);
            enabledPreference.setPersistent(false);
            enabledPreference.setTitle(R.string.tv_settings_account_enabled);
            enabledPreference.setOnPreferenceChangeListener((preference, value) -> {
                // The flag goes to the account's config and to the daemon (sendRegister), which keeps it.
                ((AccountPresenter) presenter).onSettingChanged(DeviceDetailKey.ACCOUNT_ENABLE, value);
                return true;
            });
            removePreference = new Preference(requireContext());
            removePreference.setTitle(R.string.tv_settings_remove_account);
            removePreference.setOnPreferenceClickListener(preference -> {
                AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
                builder.params.title = getString(R.string.tv_settings_remove_account);
                builder.params.message = getString(R.string.tv_settings_remove_message);
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this, (byte) 19));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return true;
            });
            // Linking another device to the account: the TV's export wizard, for the current account.
            linkPreference = new Preference(requireContext());
            linkPreference.setTitle(R.string.device_settings_export);
            linkPreference.setIntent(new android.content.Intent(requireContext(), cx.ring.tv.account.TVExportWizard.class));
            screen.addPreference(enabledPreference);
            screen.addPreference(removePreference);
            screen.addPreference(linkPreference);
            setPreferenceScreen(screen);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ApplicationHolder app = ApplicationHolder.instance;
            AccountPresenter accountPresenter = new AccountPresenter(app.mAccountService, app.mHardwareService,
                    new unnamed.PreferencesService(app), UiSchedulers.mainThread());
            presenter = accountPresenter;
            accountPresenter.setReference(this);
            accountPresenter.setAccount(app.mAccountService.getCurrentAccount());
        }

        @Override
        public void onDestroyView() {
            ((AccountPresenter) presenter).releaseReference();
            super.onDestroyView();
        }

        @Override
        public void showEnabled(String accountId) {
            enabledPreference.setChecked(true);
        }

        @Override
        public void showDisabled() {
            enabledPreference.setChecked(false);
        }

        /** The account's name over its settings; its enable switch follows it. */
        @Override
        public void bindAccount(DeviceAccount account) {
            enabledPreference.setSummary(account.getDisplayName());
            enabledPreference.setChecked(account.isEnabled());
        }

        @Override
        public void finish() {
            requireActivity().finish();
        }

        /** The page shows no media settings: nothing of the pairs is shown. */
        @Override
        public void display(ContactBinding values, Object settings) {
        }
    }
}

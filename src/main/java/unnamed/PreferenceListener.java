/*
 * Handles preference events for a TransferFragment, with a byte mode that picks how change events
 * behave. A change event does one of three things. It formats a seek bar summary, or it toggles
 * the account on or off. Otherwise it maps the preference key to a DeviceDetailKey, writes the new
 * value into the account config or credentials, and asks the presenter to update the account.
 * Click events always open a confirmation dialog for deleting the account, whatever the mode. The
 * boolean results follow the androidx contract: true lets the preference keep the new value, and
 * false rejects it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import cx.ring.R;
import cx.ring.views.PasswordPreference;

import java.util.ArrayList;
import java.util.Map;

public final class PreferenceListener implements PreferenceChangeHandler, PreferenceClickHandler {
    public final TransferFragment fragment;
    public final byte mode;

    public PreferenceListener(final TransferFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 updates a seek bar summary, mode 2 toggles the account, any other mode stores an account setting.
    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // Only the unknown-key path in the default mode turns this to false.
        boolean handled = true;

        switch (mode) {
            case 0: {
                if (value == null) {
                    throw new NullPointerException();
                }

                SeekBarPreference seekBar = (SeekBarPreference) preference;
                // The Integer cast throws ClassCastException for any other value type.
                preference.setSummary(fragment.formatSeekBarSummary((Integer) value, seekBar.getMax()));
                return true;
            }
            case 2: {
                if (value == null) {
                    throw new NullPointerException();
                }

                // The enable flag is written to the account config first, then handed to the
                // service executor as an AccountEnableTask.
                AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                boolean enabled = (Boolean) value;
                DeviceAccount account = presenter.currentAccount;
                account.config.setBoolean(DeviceDetailKey.ACCOUNT_ENABLE, enabled);
                AccountService service = presenter.accountRepository;
                String accountId = presenter.currentAccount.accountId;
                service.executor.execute(new DeferredCall(accountId, enabled, (byte) 0));
                // Returning false tells androidx not to store the new toggle value itself, so only
                // the config write and the task above record it.
                return false;
            }
            default: {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Password preferences are logged without their value, so the secret never reaches
                // the log.
                if (preference instanceof PasswordPreference) {
                    Log.i(TransferFragment.TAG, "Changing preference " + preference.getKey() + " type " + preference.getClass().getSimpleName());
                } else {
                    Log.i(TransferFragment.TAG, "Changing preference " + preference.getKey() + " type " + preference.getClass().getSimpleName() + " to value:" + value);
                }
                KeyLookup lookup = DeviceDetailKey.Companion;
                String key = preference.getKey();
                // Both the key and the companion lookup must exist; if either is null, the method
                // throws.
                if (key == null || lookup == null) {
                    throw new NullPointerException();
                }

                DeviceDetailKey detailKey = KeyLookup.fromKey(key);
                // Keys with no matching DeviceDetailKey are rejected by returning false, and
                // nothing is written.
                if (detailKey == null) {
                    handled = false;
                } else if (preference instanceof TwoStatePreference) {
                    ((AccountPresenter) fragment.presenter).onSettingChanged(detailKey, value);
                } else if (preference instanceof PasswordPreference) {
                    // Show one bullet per character instead of the password itself.
                    CharSequence sequence = (CharSequence) value;
                    // For example, the value "abc" gives three bullets joined with an empty
                    // separator, so the summary is three dots, the same length as the password.
                    ArrayList<String> bullets = new ArrayList<>(sequence.length());
                    for (int i = 0; i < sequence.length(); i++) {
                        sequence.charAt(i);
                        bullets.add("•");
                    }

                    preference.setSummary(UrlUtils.joinToString(bullets, "", null, null, null, 62));
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    DeviceAccount account = presenter.currentAccount;
                    // Credentials are edited only when the account has any, and the first entry is
                    // the one changed. The username, password and realm keys select the field
                    // written. updateAccountData runs in either case.
                    if (account.hasCredentials()) {
                        Map<String, String> credentials = presenter.currentAccount.credentials.get(0);
                        String text = value.toString();
                        switch (detailKey) {
                            case ACCOUNT_USERNAME:
                                credentials.put(DeviceDetailKey.ACCOUNT_USERNAME.key, text);
                                break;
                            case ACCOUNT_PASSWORD:
                                credentials.put(DeviceDetailKey.ACCOUNT_PASSWORD.key, text);
                                break;
                            case ACCOUNT_REALM:
                                credentials.put(DeviceDetailKey.ACCOUNT_REALM.key, text);
                                break;
                            default:
                                break;
                        }
                    }
                    presenter.updateAccountData();
                } else if (detailKey == DeviceDetailKey.ACCOUNT_USERNAME) {
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    DeviceAccount account = presenter.currentAccount;
                    if (account.hasCredentials()) {
                        presenter.currentAccount.config.setString(detailKey, value.toString());
                        Map<String, String> credentials = presenter.currentAccount.credentials.get(0);
                        String text = value.toString();
                        switch (detailKey) {
                            case ACCOUNT_USERNAME:
                                credentials.put(DeviceDetailKey.ACCOUNT_USERNAME.key, text);
                                break;
                            case ACCOUNT_PASSWORD:
                                credentials.put(DeviceDetailKey.ACCOUNT_PASSWORD.key, text);
                                break;
                            case ACCOUNT_REALM:
                                credentials.put(DeviceDetailKey.ACCOUNT_REALM.key, text);
                                break;
                            default:
                                break;
                        }
                    }
                    presenter.updateAccountData();
                    preference.setSummary((CharSequence) value);
                } else {
                    // Remaining keys are stored as strings. The cast needs a CharSequence value,
                    // so a non-text value throws ClassCastException before the config is touched.
                    preference.setSummary((CharSequence) value);
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    presenter.currentAccount.config.setString(detailKey, value.toString());
                    presenter.updateAccountData();
                }

                return handled;
            }
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String TAG = TransferFragment.TAG;
        TransferFragment fragment = this.fragment;
        // The method returns false after showing the dialog, whatever the user later picks.
        final boolean returnValue = false;

        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        builder.setTitle(R.string.account_delete_title);
        builder.setMessage(R.string.account_delete_dialog);
        // Only the positive button carries an action: a DialogClickHandler in mode 11, bound to
        // the fragment. The negative button is given no listener.
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(fragment, (byte) 11));
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();

        Activity activity = fragment.getActivity();
        // The owner activity is set only when one is available, and the dialog is shown either
        // way.
        if (activity != null) {
            dialog.setOwnerActivity(activity);
        }
        dialog.show();

        return returnValue;
    }
}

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

import cx.ring.views.PasswordPreference;

import java.util.ArrayList;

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
                preference.C(fragment.formatSeekBarSummary((Integer) value, seekBar.J0));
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
                Account account = presenter.account;
                account.config.putBoolean(DeviceDetailKey.ACCOUNT_ENABLE, enabled);
                AccountService service = presenter.accountService;
                String accountId = presenter.account.accountId;
                service.executor.execute(new AccountEnableTask(accountId, enabled, (byte) 0));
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
                    Log.i(TransferFragment.TAG, "Changing preference " + preference.e0 + " type " + preference.getClass().getSimpleName());
                } else {
                    Log.i(TransferFragment.TAG, "Changing preference " + preference.e0 + " type " + preference.getClass().getSimpleName() + " to value:" + value);
                }
                KeyLookup lookup = DeviceDetailKey.Companion;
                String key = preference.e0;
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

                    preference.C(CollectionHelpers.joinToString(bullets, "", null, null, null, 62));
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    Account account = presenter.account;
                    // Credentials are edited only when the account has any, and the first entry is
                    // the one changed. Ordinals 29, 30 and 31 select the username, password and
                    // realm fields. updateAccount runs in either case.
                    if (account.hasCredentials()) {
                        AccountCredentials credentials = (AccountCredentials) presenter.account.credentials.get(0);
                        String text = value.toString();
                        switch (detailKey.ordinal()) {
                            case 29:
                                credentials.username = text;
                                break;
                            case 30:
                                credentials.password = text;
                                break;
                            case 31:
                                credentials.realm = text;
                                break;
                            default:
                                break;
                        }
                    }
                    presenter.updateAccount();
                } else if (detailKey == DeviceDetailKey.ACCOUNT_USERNAME) {
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    Account account = presenter.account;
                    if (account.hasCredentials()) {
                        presenter.account.config.putString(detailKey, value.toString());
                        AccountCredentials credentials = (AccountCredentials) presenter.account.credentials.get(0);
                        String text = value.toString();
                        switch (detailKey.ordinal()) {
                            case 29:
                                credentials.username = text;
                                break;
                            case 30:
                                credentials.password = text;
                                break;
                            case 31:
                                credentials.realm = text;
                                break;
                            default:
                                break;
                        }
                    }
                    presenter.updateAccount();
                    preference.C((CharSequence) value);
                } else {
                    // Remaining keys are stored as strings. The cast needs a CharSequence value,
                    // so a non-text value throws ClassCastException before the config is touched.
                    preference.C((CharSequence) value);
                    AccountPresenter presenter = (AccountPresenter) fragment.presenter;
                    presenter.account.config.putString(detailKey, value.toString());
                    presenter.updateAccount();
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

        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.N1());
        builder.setTitle(R.string.account_delete_title);
        builder.setMessage(R.string.account_delete_dialog);
        // Only the positive button carries an action: a DialogClickHandler in mode 11, bound to
        // the fragment. The negative button is given no listener.
        builder.setPositiveButton(R.string.button_save, new DialogClickHandler(fragment, (byte) 11));
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();

        Activity activity = fragment.W0();
        // The owner activity is set only when one is available, and the dialog is shown either
        // way.
        if (activity != null) {
            dialog.setOwnerActivity(activity);
        }
        dialog.show();

        return returnValue;
    }
}

/*
 * Clicks on the backup rows of an account's details (an AccountDetailsFragment2 inside the
 * account's DeviceSettingsFragment); kind picks the row:
 * 0 - the backup toggle: asks for the archive password in a PasswordDialogFragment; the password
 *     entered goes to the settings screen as a successful password change (handlePasswordChange);
 * 1 - the backup action: asks where to save the account archive, named after the account's display
 *     name plus ".jac" (the settings screen's cameraLauncher copies the archive there).
 * Nothing happens when the details are not inside a DeviceSettingsFragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackupClickListener implements View.OnClickListener, BinaryOperation {
    public final AccountDetailsFragment2 fragment;
    public final DeviceAccount account;
    public final byte kind;

    public BackupClickListener(AccountDetailsFragment2 fragment, DeviceAccount account, byte kind) {
        this.fragment = fragment;
        this.account = account;
        this.kind = kind;
    }

    private DeviceSettingsFragment settings() {
        Fragment parent = fragment.getParentFragment();
        return parent instanceof DeviceSettingsFragment ? (DeviceSettingsFragment) parent : null;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsFragment settings = settings();
        if (settings == null) {
            return;
        }
        if (kind == 0) {
            PasswordDialogFragment dialog = new PasswordDialogFragment();
            Bundle args = new Bundle();
            args.putString(AccountFragment.ACCOUNT_ID_KEY, account.accountId);
            dialog.setArguments(args);
            dialog.authPresenter = new TabSelectedListener(this, (byte) 5);
            dialog.show(settings.getParentFragmentManager(), DeviceSettingsFragment.CHANGE_PASSWORD_DIALOG_TAG);
        } else {
            String name = account.getDisplayName();
            settings.photoFileName = (name == null || name.isEmpty() ? account.getDisplayUsername() : name) + ".jac";
            settings.cameraLauncher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_TITLE, settings.photoFileName));
        }
    }

    /** The password dialog's answer: ("password", text). */
    @Override
    public Object combine(Object key, Object password) {
        DeviceSettingsFragment settings = settings();
        if (settings != null) {
            settings.handlePasswordChange(account.accountId, (String) password, true);
        }
        return null;
    }
}

/*
 * Clicks on the backup rows of an account's details (an AccountDetailsFragment2 inside the
 * account's DeviceSettingsFragment); kind picks the row:
 * 0 - the backup toggle: asks for the archive password in a PasswordDialogFragment; the daemon
 *     checks it and the settings screen gets the outcome as a password change (PresenterAction
 *     kind 1), which offers to keep the account key for biometric unlock;
 * 1 - the backup action: exports the account archive (asking first for the password of an account
 *     that has one, or its biometric when its key is kept for biometric unlock) under the settings
 *     screen's pendingName (the display name plus ".jac"), then
 *     asks where to save it (the settings screen's cameraLauncher copies the archive there).
 * Nothing happens when the details are not inside a DeviceSettingsFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cx.ring.R;
import java.io.File;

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
        if (kind == 1 && BiometricHelper.findCredential(settings.requireContext(), account.accountId) != null) {
            // The account key kept for biometric unlock confirms the export.
            DialogHelper.confirmAction(settings, account, settings.getString(R.string.biometric_prompt), this);
        } else if (kind == 0 || "true".equals(account.details.get(DeviceDetailKey.ARCHIVE_HAS_PASSWORD.key))) {
            PasswordDialogFragment dialog = new PasswordDialogFragment();
            Bundle args = new Bundle();
            args.putString(AccountFragment.ACCOUNT_ID_KEY, account.accountId);
            dialog.setArguments(args);
            dialog.authPresenter = new TabSelectedListener(this, (byte) 5);
            dialog.show(settings.getParentFragmentManager(), DeviceSettingsFragment.CHANGE_PASSWORD_DIALOG_TAG);
        } else {
            combine("password", "");
        }
    }

    /** The password dialog's answer: (scheme "password", text), or ("key", the unlocked key). */
    @Override
    public Object combine(Object scheme, Object password) {
        DeviceSettingsFragment settings = settings();
        if (settings == null) {
            return null;
        }
        if (kind == 0) {
            new PresenterAction(settings, account.accountId, (byte) 1).combine(scheme, password);
        } else {
            settings.getPresenter().exportAccount(
                    new File(settings.requireContext().getCacheDir(), settings.pendingName), (String) scheme, (String) password);
        }
        return null;
    }
}

/*
 * What the device settings screen (fragment) does with the answer of its change-password dialog
 * (AccountDialog; kind 0): the daemon changes the account's archive password, and the screen
 * handles the outcome (handlePasswordChange), which on success with a new password offers to keep
 * it for biometric unlock.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class AccountDialogCallback {
    public final DeviceSettingsFragment fragment;
    public final byte kind;

    public AccountDialogCallback(DeviceSettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onPasswordChanged(String accountId, String oldPassword, String newPassword) {
        boolean changed = JamiService.changeAccountPassword(accountId, oldPassword, newPassword);
        fragment.handlePasswordChange(accountId, newPassword, changed);
    }
}

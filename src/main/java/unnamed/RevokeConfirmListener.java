/*
 * Positive button of the revoke-device question (kind 1): the device settings screen (fragment)
 * has the user confirm with the account password, then the daemon revokes the device (deviceId).
 * Kind 0 is the positive button of the question whether to forget the account's key kept for
 * biometric unlock (deviceId then holds the account id): the stored key is removed.
 */
package unnamed;

import android.content.DialogInterface;

import cx.ring.R;
import net.valdedor.daemon.JamiService;

public final class RevokeConfirmListener implements DialogInterface.OnClickListener {
    public final DeviceSettingsFragment fragment;
    public final String deviceId;
    public final byte kind;

    public RevokeConfirmListener(DeviceSettingsFragment fragment, String deviceId, byte kind) {
        this.fragment = fragment;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            fragment.requireContext().getSharedPreferences("biometric_".concat(deviceId), 0).edit().clear().apply();
            return;
        }
        DeviceSettingsViewModel viewModel = fragment.getViewModel();
        String accountId = viewModel.accountId;
        DeviceAccount account = viewModel.accountService.getAccount(accountId);
        if (account == null) {
            return;
        }
        DialogHelper.confirmAction(fragment, account, fragment.getText(R.string.revoke_device_title),
                (BinaryOperation) (key, password) -> JamiService.revokeDevice(accountId, deviceId, (String) key, (String) password));
    }
}

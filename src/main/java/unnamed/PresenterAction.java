/*
 * What a confirmed name registration does. Kind 0: the name typed in the text input dialog
 * (name) is registered for the account of the device settings screen (presenter); combine gets
 * the account password under the key "password" (empty when the account has none), or the
 * account key under "key" when it was unlocked by biometrics.
 * Kind 1: the password typed to turn on biometric unlock for the account (name holds its id) is
 * checked by the daemon; the screen gets the outcome as a password change, which on success offers
 * to keep the key for biometric unlock.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class PresenterAction implements BinaryOperation {
    public final DeviceSettingsFragment presenter;
    public final String name;
    public final byte kind;

    public PresenterAction(DeviceSettingsFragment presenter, String name, byte kind) {
        this.presenter = presenter;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Object combine(Object key, Object password) {
        if (kind == 1) {
            // The daemon gives the archive's key only for the right password.
            presenter.handlePasswordChange(name, (String) password, !JamiService.getPasswordKey(name, (String) password).isEmpty());
            return kotlin.Unit.INSTANCE;
        }
        DeviceSettingsViewModel viewModel = presenter.getViewModel();
        JamiService.registerName(viewModel.accountId, name, (String) key, (String) password);
        return kotlin.Unit.INSTANCE;
    }
}

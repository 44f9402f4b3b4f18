/*
 * What a confirmed name registration does. Kind 0: the name typed in the text input dialog
 * (name) is registered for the account of the device settings screen (presenter); combine gets
 * the account password under the key "password" (empty when the account has none).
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
        DeviceSettingsViewModel viewModel = (DeviceSettingsViewModel) presenter.getViewModel();
        JamiService.registerName(viewModel.accountId, name, "", (String) password);
        return kotlin.Unit.INSTANCE;
    }
}

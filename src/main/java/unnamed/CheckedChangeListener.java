/*
 * Listener of a switch; kind picks what a toggle does. Kind 1: the account switch of the device
 * settings screen (target) turns the account on or off with the daemon: its enable flag and its
 * registration.
 */
package unnamed;

import android.widget.CompoundButton;

import net.valdedor.daemon.JamiService;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final byte kind;

    public CheckedChangeListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        DeviceSettingsViewModel viewModel = ((DeviceSettingsFragment) target).getViewModel();
        // The daemon keeps the account's enable flag, and its registration follows it.
        JamiService.sendRegister(viewModel.accountId, checked);
    }
}

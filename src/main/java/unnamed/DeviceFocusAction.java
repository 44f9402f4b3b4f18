/*
 * Focus listener of the device settings screen's profile name field (kind 0): when the field
 * loses the focus, the name typed in it is saved to the profile, with no avatar.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class DeviceFocusAction implements View.OnFocusChangeListener {
    public final FragmentBinding binding;
    public final DeviceSettingsFragment fragment;
    public final byte kind;

    public DeviceFocusAction(FragmentBinding binding, DeviceSettingsFragment fragment, byte kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            DeviceSettingsViewModel presenter = fragment.getPresenter();
            presenter.saveAvatar(String.valueOf(((TextView) binding.alias).getText()), "", "");
        }
    }
}

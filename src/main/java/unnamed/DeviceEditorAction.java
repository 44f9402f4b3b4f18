/*
 * Editor action of the device settings screen's profile name field: the Done key ends the edit by
 * taking the focus off the field, whose focus listener (DeviceFocusAction) then saves the name.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DeviceEditorAction implements TextView.OnEditorActionListener {
    public final DeviceSettingsFragment fragment;
    public final FragmentBinding binding;

    public DeviceEditorAction(DeviceSettingsFragment fragment, FragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((TextView) binding.alias).clearFocus();
            return true;
        }
        return false;
    }
}

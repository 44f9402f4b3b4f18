/*
 * Change listener of a settings preference, by kind. Kind 3 is the video resolution preference of
 * VideoSettingsFragment: its icon follows the new value with the same rule as the screen uses when
 * it is built ("480" or no value gets the standard-definition icon, any other value the
 * high-definition one), and the new value is always accepted.
 */
package unnamed;

import androidx.preference.Preference;
import cx.ring.R;

public final class ResolutionPreferenceListener implements PreferenceChangeHandler {
    public final byte mode;

    public ResolutionPreferenceListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String resolution = (String) newValue;
        preference.setIcon(resolution != null && !resolution.equals("480") ? R.drawable.ic_video_hd : R.drawable.ic_call_24);
        return true;
    }
}

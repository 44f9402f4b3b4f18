/*
 * Change listener of a list preference of a VideoSettingsFragment, by kind. Kind 2 is the
 * conference resolution: the summary is rebuilt for the new value the way the screen builds it
 * (the fragment's format string around the entry label, or the raw value when the value has no
 * entry), the daemon takes the new value and it is accepted.
 */
package unnamed;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import cx.ring.R;

public final class ResolutionPreferenceListener2 implements PreferenceChangeHandler {
    public final VideoSettingsFragment fragment;
    public final ListPreference listPreference;
    public final byte mode;

    public ResolutionPreferenceListener2(VideoSettingsFragment fragment, ListPreference listPreference, byte mode) {
        this.fragment = fragment;
        this.listPreference = listPreference;
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = (String) newValue;
        CharSequence label = null;
        CharSequence[] entries = listPreference.getEntries();
        int index = listPreference.findIndexOfValue(value);
        if (entries != null && index >= 0 && index < entries.length) {
            label = entries[index];
        }
        listPreference.setSummary(fragment.getString(R.string.conference_resolution_summary, label != null ? label : value));
        net.valdedor.daemon.JamiService.setConferenceResolution(value);
        return true;
    }
}

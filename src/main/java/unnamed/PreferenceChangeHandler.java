/*
 * What a change of a settings preference does: the library's preference change listener.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceChangeHandler extends Preference.OnPreferenceChangeListener {
}

/*
 * What a click on a settings preference does: the library's preference click listener.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickHandler extends Preference.OnPreferenceClickListener {
}

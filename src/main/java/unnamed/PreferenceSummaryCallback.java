/*
 * Gives the summary text a preference shows under its title.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceSummaryCallback extends Preference.SummaryProvider {
}

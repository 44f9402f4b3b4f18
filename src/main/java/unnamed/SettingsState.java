/*
 * The user's current application settings, read from the preferences each time getValue is called.
 */
package unnamed;

public final class SettingsState {
    public final PreferencesService preferences;

    public SettingsState(PreferencesService preferences) {
        this.preferences = preferences;
    }

    public ApplicationConfiguration getValue() {
        return preferences.getSettings();
    }
}

/*
 * The user's current application settings, read from the preferences each time getValue is called.
 */
package unnamed;

public final class SettingsState {
    public final PreferencesService preferences;
    /** The settings screen's values; null when built from the preferences service. */
    public final UserSettings settings;
    public final PrivacySettings privacySettings;

    public SettingsState(PreferencesService preferences) {
        this.preferences = preferences;
        this.settings = null;
        this.privacySettings = null;
    }

    /** A snapshot of the settings screen's values, as the settings presenter hands them to its view. */
    public SettingsState(UserSettings settings, PrivacySettings privacySettings) {
        this.preferences = null;
        this.settings = settings;
        this.privacySettings = privacySettings;
    }

    public ApplicationConfiguration getValue() {
        return preferences.getSettings();
    }
}

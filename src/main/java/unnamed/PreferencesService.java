/*
 * Reads the user's settings from the app's default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesService implements SettingsSource {
    public static final String PREFERENCES = "settings";
    public static final String KEY_PUSH_ENABLED = "push_enabled";
    /** Stored by the settings screen (SettingsPresenter), 0 when never set. */
    public static final String KEY_NOTIFICATION_VISIBILITY = "notification_visibility";

    public final Context context;

    public PreferencesService(Context context) {
        this.context = context;
    }

    /** Push notifications are on unless the user turned them off. */
    public ApplicationConfiguration getSettings() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return new ApplicationConfiguration(preferences.getBoolean(KEY_PUSH_ENABLED, true),
                preferences.getInt(KEY_NOTIFICATION_VISIBILITY, 0));
    }

    /** The settings as they are now (getSettings), for the account screens (AccountPresenter). */
    @Override
    public Object getCurrentValue() {
        return getSettings();
    }
}

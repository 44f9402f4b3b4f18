/*
 * Shared-preferences listener of a settings screen, by kind. Kind 1 belongs to VideoSettingsFragment,
 * which registers it on the "videoPrefs" store only while it is resumed: each stored change of a
 * video setting is logged with its key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = "VideoSettingsFragment";

    public final VideoSettingsFragment fragment;
    public final byte mode;

    public SettingsChangeListener(VideoSettingsFragment fragment, byte mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.i(TAG, "Video setting changed: " + key);
    }
}

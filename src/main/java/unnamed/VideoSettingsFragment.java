/*
 * Preference screen for video settings. It builds its preferences from a resource, sets an icon
 * for the video resolution preference and fills in the conference resolution from the daemon. When
 * the parent fragment implements DeviceSettingsContract, it also sets that parent's title and
 * hands it the preference list as the view whose scrolling lifts its app bar. A shared-preferences change listener is registered in onResume and
 * removed in onPause, so it is only active while the screen is in the foreground.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import cx.ring.R;
import net.valdedor.daemon.JamiService;

public final class VideoSettingsFragment extends HiltFragment {
    public final SettingsChangeListener prefListener = new SettingsChangeListener(this, (byte) 1);
    public MediaCallHandler settings;

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences b = getPreferenceManager().getSharedPreferences();
        if (b != null) {
            b.registerOnSharedPreferenceChangeListener(this.prefListener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        DeviceSettingsContract deviceSettingsContract;
        super.onViewCreated(view, bundle);
        // Only a parent that implements DeviceSettingsContract gets the title and preferences. Any
        // other parent is left untouched.
        Fragment parent = getParentFragment();
        if (parent instanceof DeviceSettingsContract) {
            deviceSettingsContract = (DeviceSettingsContract) parent;
        } else {
            deviceSettingsContract = null;
        }
        if (deviceSettingsContract != null) {
            String d1 = getString(R.string.video_settings_title);
            deviceSettingsContract.setTitle2(d1);
            deviceSettingsContract.setAppBarScrollTarget(getListView());
        }
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // The manager is given the "videoPrefs" name before the preferences are built, so the
        // lookups below read that store.
        preferenceManager.setSharedPreferencesName("videoPrefs");
        CharSequence charSequence = null;
        setPreferencesFromResource(R.xml.video_prefs, str);
        Preference preference = findPreference("video_resolution");
        if (preference != null) {
            SharedPreferences b = preferenceManager.getSharedPreferences();
            // Missing values count as "720".
            String resolution = b.getString("video_resolution", "720");
            int iconRes;
            // Only "480" or a null value picks the second icon. Every other resolution gets the
            // first one.
            if (resolution != null && !resolution.equals("480")) {
                iconRes = R.drawable.ic_video_hd;
            } else {
                iconRes = R.drawable.ic_call_24;
            }
            preference.setIcon(iconRes);
            preference.setOnPreferenceChangeListener(new ResolutionPreferenceListener((byte) 3));
        }
        ListPreference listPreference = (ListPreference) findPreference("conference_resolution");
        if (listPreference != null) {
            // The daemon's current conference resolution is passed to the list preference.
            listPreference.setValue(JamiService.getConferenceResolution());
            String value = listPreference.getValue();
            CharSequence[] charSequenceArr = listPreference.getEntries();
            int index = listPreference.findIndexOfValue(value);
            // An index of -1, or one past the entries array, leaves the label null, and the raw
            // value is shown instead.
            if (index >= 0 && index < charSequenceArr.length) {
                charSequence = charSequenceArr[index];
            }
            listPreference.setSummary(getString(R.string.conference_resolution_summary, charSequence != null ? charSequence : value));
            listPreference.setOnPreferenceChangeListener(new ResolutionPreferenceListener2(this, listPreference, (byte) 2));
        }
    }

    @Override
    public final void onPause() {
        // Unregistering here matches the registration in onResume, so no change callbacks arrive
        // while the screen is paused.
        SharedPreferences b = getPreferenceManager().getSharedPreferences();
        if (b != null) {
            b.unregisterOnSharedPreferenceChangeListener(this.prefListener);
        }
        super.onPause();
    }
}

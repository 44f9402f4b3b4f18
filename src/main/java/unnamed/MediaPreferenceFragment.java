/*
 * Screen of an account's media settings: the audio and video codec lists, and the preferences
 * keyed by the account detail keys (DeviceDetailKey.key), filled by its presenter (a
 * MediaPreferencePresenter).
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import cx.ring.fragments.CodecPreference;

public class MediaPreferenceFragment extends HiltFragmentBase<MediaPreferencePresenter> {
    public static final String TAG = LogUtils.getTag(MediaPreferenceFragment.class);

    public CodecPreference audioCodecsPreference;
    public CodecPreference videoCodecsPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        audioCodecsPreference = new CodecPreference(requireContext());
        videoCodecsPreference = new CodecPreference(requireContext());
        screen.addPreference(audioCodecsPreference);
        screen.addPreference(videoCodecsPreference);
        setPreferenceScreen(screen);
    }
}

/*
 * Screen of an account's media settings: the audio and video codec lists, and the preferences
 * keyed by the account detail keys (DeviceDetailKey.key), filled by its presenter (a
 * MediaPreferencePresenter). The account comes as AccountFragment.ACCOUNT_ID_KEY in its arguments;
 * checking or unchecking a codec gives the daemon both lists' checked codecs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceScreen;

import java.util.ArrayList;

import cx.ring.R;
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
        audioCodecsPreference.setTitle(R.string.pref_audio_codecs);
        videoCodecsPreference.setTitle(R.string.pref_video_codecs);
        audioCodecsPreference.setOnPreferenceChangeListener((preference, value) -> onCodecsChanged());
        videoCodecsPreference.setOnPreferenceChangeListener((preference, value) -> onCodecsChanged());
        screen.addPreference(audioCodecsPreference);
        screen.addPreference(videoCodecsPreference);
        setPreferenceScreen(screen);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setReference(this);
        presenter.init(requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY));
    }

    @Override
    public void onDestroyView() {
        presenter.releaseReference();
        super.onDestroyView();
    }

    private boolean onCodecsChanged() {
        ArrayList<Long> active = audioCodecsPreference.getValue();
        active.addAll(videoCodecsPreference.getValue());
        presenter.codecsChanged(active);
        return true;
    }
}

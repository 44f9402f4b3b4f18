/*
 * Opens the video settings from the home menu and checks that the fragment uses the application's
 * hardware service. A camera resolution choice must land in the videoPrefs shared preferences. A
 * conference resolution choice must reach the daemon and still show after the page is reopened,
 * and after the daemon is stopped and the application's onCreate runs again.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.preference.ListPreference;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DaemonTestSupport;
import unnamed.VideoSettingsFragment;

/** The video settings open from the home menu and store what the user picks. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsTest {
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @Test
    public void videoSettingsOpenFromTheMenuAndKeepTheChosenResolutions() {
        JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menu_video_settings);
        HomeActivityTest.flush();
        VideoSettingsFragment settings = (VideoSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        assertSame(ApplicationHolder.instance.mHardwareService, settings.settings);
        // The conference resolution shows the daemon's, by its label.
        assertEquals("720p", settings.findPreference("conference_resolution").getSummary().toString());

        ListPreference resolution = settings.findPreference("video_resolution");
        // callChangeListener runs the fragment's listener first, as a user pick does. setValue
        // follows only if the listener accepts, so a refused value leaves the preference unchanged
        // and the assert below fails.
        if (resolution.callChangeListener("480")) {
            resolution.setValue("480");
        }
        // The camera resolution is stored in the app's own preferences under the preference key.
        assertEquals("480", activity.getSharedPreferences("videoPrefs", Context.MODE_PRIVATE).getString("video_resolution", null));

        // A conference resolution chosen stays so when the page is opened again.
        ListPreference conference = settings.findPreference("conference_resolution");
        if (conference.callChangeListener("1080")) {
            conference.setValue("1080");
        }
        // Back pops the settings page, so the next menu click builds a fresh fragment that must
        // read the value again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(activity).clickMenuItem(R.id.menu_video_settings);
        HomeActivityTest.flush();
        settings = (VideoSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        assertEquals("1080p", settings.findPreference("conference_resolution").getSummary().toString());
        // The daemon holds the bare value 1080, and the summary adds the p suffix.
        assertEquals("1080", JamiService.getConferenceResolution());

        // A new process: the daemon keeps it.
        ApplicationHolder.instance.mDaemonService.stopDaemon();
        // The activity and fragment are rebuilt after onCreate, so the 1080p summary can come only
        // from what the daemon kept.
        ApplicationHolder.instance.onCreate();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_video_settings);
        HomeActivityTest.flush();
        settings = (VideoSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        assertEquals("1080p", settings.findPreference("conference_resolution").getSummary().toString());
    }
}

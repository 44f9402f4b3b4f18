/*
 * Robolectric tests of the settings screen as the home screen's menu shows it. One test checks
 * that toggled switches keep their state across a fresh open. The other checks that the
 * push-notifications switch sets the proxy flag of a Jami account in the daemon. Every call to
 * open() builds a new HomeActivity, so a "restart" is a second activity that can only show what
 * was stored. The @After hook stops the daemon service held by ApplicationHolder.
 */
package cx.ring.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.HomeActivity;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import unnamed.SettingsScreenBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens the settings as the home screen's menu does: the fragment over the home content. */
    private static SettingsFragment open() {
        // setup() drives the activity through create, start and resume, so its options menu exists
        // before the click below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(cx.ring.R.id.menu_settings);
        // The menu click posts the fragment transaction to the main looper, and idling runs it so
        // the tag lookup below can find the fragment.
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG);
    }

    @Test
    public void twoSwitchesTurnedAreKeptAfterARestart() {
        SettingsFragment fragment = open();
        SettingsScreenBinding binding = fragment.binding;
        assertEquals(View.VISIBLE, ((View) binding.root).getVisibility());
        // The typing indicator starts on, so a single click turns it off, which the reopened
        // screen checks.
        assertTrue(((MaterialSwitch) binding.typingIndicatorSwitch).isChecked());
        ((MaterialSwitch) binding.typingIndicatorSwitch).performClick();
        ((MaterialSwitch) binding.videoByDefaultSwitch).performClick();
        // Idling lets whatever the two clicks queued on the main thread, such as saving the new
        // values, run before the second open.
        ShadowLooper.idleMainLooper();

        // This binding belongs to a new activity and fragment, so its switch states can come only
        // from what the first screen stored.
        SettingsScreenBinding reopened = open().binding;
        assertFalse(((MaterialSwitch) reopened.typingIndicatorSwitch).isChecked());
        assertTrue(((MaterialSwitch) reopened.videoByDefaultSwitch).isChecked());
        // Settings left untouched keep their defaults: link previews stay on and the notification
        // visibility stays 0.
        assertTrue(((MaterialSwitch) reopened.linkPreviewsSwitch).isChecked());
        assertEquals(0, open().notificationVisibility);
    }

    @Test
    public void thePushSwitchTurnsTheAccountsProxyOffAndOn() {
        // A Jami ("RING") account with an archive password gives the push switch an account whose
        // proxy it can change.
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.password", "secret");
        String id = JamiService.addAccount(details);
        SettingsFragment fragment = open();
        // The array lists the expected proxy value after each click in turn: the first click turns
        // push off ("false"), the second turns it back on ("true").
        for (String proxy : new String[]{"false", "true"}) {
            ((MaterialSwitch) fragment.binding.pushNotificationsSwitch).performClick();
            ShadowLooper.idleMainLooper();
            try {
                // Waiting for an empty task on the app's executor lets the proxy change that the
                // click queued there run before the daemon's details are read.
                ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                // get() throws checked exceptions (interruption, execution failure), which are
                // rethrown as an AssertionError so the test fails.
                throw new AssertionError(e);
            }
            assertEquals(proxy, JamiService.getAccountDetails(id).get("Account.proxyEnabled"));
        }
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

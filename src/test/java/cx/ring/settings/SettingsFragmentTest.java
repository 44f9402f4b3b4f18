package cx.ring.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cx.ring.client.HomeActivity;
import unnamed.SettingsScreenBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens the settings as the home screen's menu does: the fragment over the home content. */
    private static SettingsFragment open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(home).clickMenuItem(cx.ring.R.id.menu_settings);
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG);
    }

    @Test
    public void twoSwitchesTurnedAreKeptAfterARestart() {
        SettingsFragment fragment = open();
        SettingsScreenBinding binding = fragment.binding;
        assertEquals(View.VISIBLE, ((View) binding.root).getVisibility());
        assertTrue(((MaterialSwitch) binding.typingIndicatorSwitch).isChecked());
        ((MaterialSwitch) binding.typingIndicatorSwitch).performClick();
        ((MaterialSwitch) binding.videoByDefaultSwitch).performClick();
        ShadowLooper.idleMainLooper();

        SettingsScreenBinding reopened = open().binding;
        assertFalse(((MaterialSwitch) reopened.typingIndicatorSwitch).isChecked());
        assertTrue(((MaterialSwitch) reopened.videoByDefaultSwitch).isChecked());
        assertTrue(((MaterialSwitch) reopened.linkPreviewsSwitch).isChecked());
        assertEquals(0, open().notificationVisibility);
    }
}

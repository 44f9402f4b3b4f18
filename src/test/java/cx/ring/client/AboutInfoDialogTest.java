/*
 * Adds an account from the RING template, opens the about screen from the home activity's menu,
 * then taps its info button. The latest dialog shown must be open and carry the about_info_text
 * string. Tapping its close button must hide it and leave no fragment under the dialog's tag in
 * the about fragment's child manager.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;

import unnamed.AboutFragment;
import unnamed.DaemonTestSupport;

/** The about screen's info button: its dialog tells what the app is, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutInfoDialogTest {

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @Test
    public void theInfoDialogShowsAndCloses() {
        JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // Lets the fragment transaction started by the menu click complete, so the about fragment
        // can be found by its tag.
        HomeActivityTest.flush();
        AboutFragment about = (AboutFragment) activity.getSupportFragmentManager().findFragmentByTag(AboutFragment.TAG);

        activity.findViewById(R.id.about_info).performClick();
        // The info dialog is shown asynchronously, so it is read from the shadow only after queued
        // work has run.
        HomeActivityTest.flush();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.about_info_text), ((TextView) dialog.findViewById(R.id.info_text)).getText().toString());

        dialog.findViewById(R.id.info_close).performClick();
        HomeActivityTest.flush();
        assertFalse(dialog.isShowing());
        // The tag is read from a new dialog instance, so this check relies on every instance
        // carrying the same tag value.
        assertNull(about.getChildFragmentManager().findFragmentByTag(new unnamed.InfoDialog().dialogTag));
    }
}

/*
 * Drives the account wizard from start to end on Robolectric. The user picks create and steps back
 * and forward, then enters a username that is checked for format and for availability. A password
 * must then be typed the same way twice, a profile filled in, and the final dialog confirmed. The
 * pager's page number tracks progress: 0 for the first choice, 1 for the username and password, 2
 * for the profile. Every input is followed by idle(), because checks run on the app's executor and
 * post their results to the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.application.ApplicationHolder;
import cx.ring.views.WizardViewPager;

/** The account wizard, opened as the home screen opens it when there is no account. */
@RunWith(RobolectricTestRunner.class)
public class AccountWizardTest {

    private static void idle() {
        // The order matters: background work on the app's executor must finish first, and only
        // then does idling the main looper handle the results it posted.
        try {
            ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(AccountWizardActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void newUserCreatesAnAccountWithCheckedNamePasswordAndProfile() {
        String other = DaemonTestSupport.newAccount("other-phone");
        // A second account of the same daemon holds "taken_name", so the wizard's availability
        // check reports it as taken.
        JamiService.registerName(other, "taken_name", "", "secret");
        AccountWizardActivity activity = Robolectric.buildActivity(AccountWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountWizardActivity.class)).setup().get();
        WizardViewPager pager = activity.findViewById(R.id.wizard_pager);

        activity.findViewById(R.id.wizard_create).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Going back from the username page returns to page 0 instead of closing the wizard.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.wizard_create).performClick();
        idle();

        TextInputLayout usernameBox = activity.findViewById(R.id.ring_username_txt_box);
        type(activity, R.id.ring_username, "Bad Name!");
        assertEquals("This username is not valid", usernameBox.getError().toString());
        // The create button stays disabled while the username is invalid.
        assertFalse(activity.findViewById(R.id.create_account).isEnabled());
        type(activity, R.id.ring_username, "taken_name");
        assertEquals("This username is already taken", usernameBox.getError().toString());
        type(activity, R.id.ring_username, "wizard_alice");
        assertNull(usernameBox.getError());
        assertTrue(activity.findViewById(R.id.create_account).isEnabled());

        // This switch turns on password entry, so the two password fields below are used.
        activity.findViewById(R.id.ring_password_switch).performClick();
        type(activity, R.id.ring_password, "pass1");
        type(activity, R.id.ring_password_repeat, "pass2");
        activity.findViewById(R.id.create_account).performClick();
        // With "pass1" and "pass2" not matching, the click is refused and the pager stays on page
        // 1.
        assertEquals(1, pager.getCurrentItem());
        type(activity, R.id.ring_password_repeat, "pass1");
        activity.findViewById(R.id.create_account).performClick();
        idle();
        // Once the repeat matches, the same click creates the account and moves to the profile
        // page.
        assertEquals(2, pager.getCurrentItem());

        type(activity, R.id.profile_name, "Alice");
        activity.findViewById(R.id.profile_done).performClick();
        idle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your account is ready.", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming the dialog closes the wizard.
        assertTrue(activity.isFinishing());
        // The id of the new account comes from the presenter's config and is read back through the
        // app's account service.
        DeviceAccount account = ApplicationHolder.instance.getAccountService().getAccount(activity.presenter.config.accountId);
        assertEquals("wizard_alice", account.getRegisteredName());
        assertEquals("Alice", account.getDisplayName());
        // The daemon reports the account's archive as having a password because one was set during
        // the wizard.
        assertEquals("true", account.details.get("Archive.hasPassword"));
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

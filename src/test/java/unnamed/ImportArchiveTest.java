/*
 * End-to-end tests of importing an exported account archive. Each test creates accounts through
 * the daemon API and exports one to a file with the password "secret". The archive reaches
 * AccountWizardActivity either through ImportArchiveReceiverActivity handling ACTION_VIEW, or
 * through the wizard's import screen and a document picker. A wrong password must show the
 * authentication-failure dialog and add no account. The right password must show the success
 * dialog, finish the wizard, and yield an account with the original's username, contacts,
 * registered name or profile.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.account.ImportArchiveReceiverActivity;
import cx.ring.application.ApplicationHolder;

/** An exported account archive opened in the app is imported through the wizard with its password. */
@RunWith(RobolectricTestRunner.class)
public class ImportArchiveTest {

    /**
     * Each of 20 rounds advances the main looper by 20 ms, then sleeps 10 ms of real time so work
     * on other threads can post back. That is 400 ms of looper time and at least 200 ms of wall
     * time.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String dialogMessage() {
        // Reads the newest dialog's message, then presses its positive button to dismiss it, so
        // the next call sees the next dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    /**
     * Enters the password, presses link_button and waits, then presses profile_done and waits, so
     * both wizard steps finish before the caller checks the outcome.
     */
    private static void importWith(AccountWizardActivity wizard, String password) {
        ((TextView) wizard.findViewById(R.id.ring_existing_password)).setText(password);
        wizard.findViewById(R.id.link_button).performClick();
        idle();
        wizard.findViewById(R.id.profile_done).performClick();
        idle();
    }

    @Test
    public void anArchiveIsImportedWithItsPasswordAndAWrongOneIsRefused() throws Exception {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        // Gives the exported account a contact, so the imported account's contacts can be compared
        // with a non-empty set.
        JamiService.addContact(alice, JamiService.getAccountDetails(bob).get("Account.username"));
        File archive = new File(RuntimeEnvironment.getApplication().getFilesDir(), "alice.gz");
        // The archive is protected by "secret"; the attempts below use "wrong" and then this
        // password.
        assertTrue(JamiService.exportToFile(alice, archive.getPath(), "", "secret"));
        AccountService service = ApplicationHolder.instance.getAccountService();

        ImportArchiveReceiverActivity receiver = Robolectric.buildActivity(ImportArchiveReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(archive), "application/gzip")).setup().get();
        idle();
        // The receiver finishes after forwarding; the activity it started is what the wizard is
        // built from.
        assertTrue(receiver.isFinishing());
        Intent opened = shadowOf(receiver).getNextStartedActivity();
        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class, opened).setup().get();
        idle();

        // The account count before the failed attempt, used to show that a wrong password adds
        // nothing.
        int accounts = service.getAccounts().size();
        importWith(wizard, "wrong");
        assertEquals("Authentication failed. Check the password and try again.", dialogMessage());
        idle();
        assertEquals(accounts, service.getAccounts().size());

        // Back is pressed after the failure, before the second attempt with the right password.
        wizard.getOnBackPressedDispatcher().onBackPressed();
        importWith(wizard, "secret");
        assertEquals("Your account is ready.", dialogMessage());
        idle();
        assertTrue(wizard.isFinishing());
        DeviceAccount imported = service.getAccount(wizard.presenter.config.accountId);
        // The import makes a new account id, but the username and contacts must match the exported
        // account.
        assertNotEquals(alice, imported.accountId);
        assertEquals(service.getAccount(alice).getUsername(), imported.getUsername());
        assertEquals(service.getAccount(alice).contacts.keySet(), imported.contacts.keySet());
    }

    @Test
    public void theWizardImportsAPickedArchiveWithItsNameAndProfile() throws Exception {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        assertTrue(JamiService.registerName(alice, "alice_w", "", "secret"));
        JamiService.updateProfile(alice, "Alice", "", "", "", 0);
        File archive = new File(RuntimeEnvironment.getApplication().getFilesDir(), "alice.jac");
        assertTrue(JamiService.exportToFile(alice, archive.getPath(), "", "secret"));
        String username = JamiService.getAccountDetails(alice).get("Account.username");
        // The archive goes to another device: the account and its name are not on this one.
        JamiService.removeAccount(alice);
        AccountService service = ApplicationHolder.instance.getAccountService();

        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountWizardActivity.class)).setup().get();
        wizard.findViewById(R.id.wizard_import).performClick();
        idle();
        // ImportViewModel is the fragment in the content area; its second child view opens the
        // document picker.
        ImportViewModel options = (ImportViewModel) wizard.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((android.view.ViewGroup) options.getView()).getChildAt(1).performClick();
        // The click must start ACTION_OPEN_DOCUMENT for a result; the test answers it with the
        // archive's file Uri.
        Intent pick = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(wizard).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
        idle();
        // After the pick, the content area holds ImportDestination, which contains the password
        // field.
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ImportDestination);

        ((TextView) wizard.findViewById(R.id.ring_existing_password)).setText("wrong");
        wizard.findViewById(R.id.link_button).performClick();
        idle();
        assertEquals("Authentication failed. Check the password and try again.", dialogMessage());
        idle();
        // The exported account was removed, so a failed import must leave the daemon with no
        // accounts at all.
        assertEquals(0, JamiService.getAccountList().size());

        ((TextView) wizard.findViewById(R.id.ring_existing_password)).setText("secret");
        wizard.findViewById(R.id.link_button).performClick();
        idle();
        assertEquals("Your account is ready.", dialogMessage());
        idle();
        assertTrue(wizard.isFinishing());
        String imported = wizard.presenter.config.accountId;
        assertEquals(username, service.getAccount(imported).getUsername());
        // The registered name from the archive shows up in the imported account's volatile
        // details.
        assertEquals("alice_w", JamiService.getVolatileAccountDetails(imported).get("Account.registeredName"));
        // The profile written earlier with display name "Alice" must be restored as profile.vcf in
        // the imported account's directory.
        String profile = new String(java.nio.file.Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), imported + "/profile.vcf").toPath()));
        assertTrue(profile.contains("FN:Alice"));
    }

    /** Leaves no account in the daemon stand-in for the tests that run after these. */
    @org.junit.After
    public void stopDaemon() {
        cx.ring.application.ApplicationHolder.instance.mDaemonService.stopDaemon();
    }
}

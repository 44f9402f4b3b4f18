/*
 * Exports an account from the account screen's backup row: the typed password is confirmed, the
 * app asks where to save, and the archive written to the picked file is imported back into an
 * account with the same username. A wrong password must show a failure message and start no save
 * request. A third test collects what a platform full backup keeps, deletes the app's data, and
 * feeds the files through the backup agent's restore callback, marker first. The account must
 * return only after the application starts again.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.app.backup.BackupAgent;
import android.content.Context;
import android.os.ParcelFileDescriptor;

import cx.ring.backup.JamiBackupAgent;
import unnamed.DaemonTestSupport;
import unnamed.AccountTransferUtils;
import unnamed.BackupRules;
import unnamed.DeviceAccount;

import cx.ring.application.ApplicationHolder;
import unnamed.AccountDetailsFragment2;
import unnamed.DeviceSettingsFragment;

/** Backing up an account from its screen: the archive saved to a file the user picks, and restored from it. */
@RunWith(RobolectricTestRunner.class)
public class AccountBackupTest {

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopDaemon() {
        // Paired with the reset before each test, so no test leaves a running daemon behind for
        // the next.
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void theBackupRowSavesTheArchiveWhereTheUserPicksAndItImportsBack() {
        String id = AccountScreenTest.newAccount("phone");
        // The helper taps through to the export and confirms it with "secret", the password the
        // other tests also accept for a new account. The save request is read right after it
        // returns.
        HomeActivity activity = exportFromTheBackupRow("secret");

        Intent saveAs = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Export asks the system document picker to create the file. The suggested title is the
        // account's username plus .jac, and the type is a generic byte stream.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saveAs.getAction());
        String name = JamiService.getAccountDetails(id).get("Account.username") + ".jac";
        assertEquals(name, saveAs.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("application/octet-stream", saveAs.getType());
        File chosen = new File(activity.getFilesDir(), "saved-" + name);
        // The picker's answer is simulated by returning a file under the app's files folder as the
        // chosen location. The app writes the archive there on receiving this result.
        shadowOf(activity).receiveResult(saveAs, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

        // An import uses the RING template with the archive's path and password. addAccount
        // returns the new account's id.
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.path", chosen.getPath());
        details.put("Archive.password", "secret");
        String restored = JamiService.addAccount(details);
        // A non-empty file and an identical username show that the archive carried the exported
        // account's identity.
        assertTrue(chosen.length() > 0);
        assertEquals(JamiService.getAccountDetails(id).get("Account.username"), JamiService.getAccountDetails(restored).get("Account.username"));
    }

    @Test
    public void anExportWithAWrongPasswordSaysSoAndWritesNothing() {
        String id = AccountScreenTest.newAccount("phone");
        HomeActivity activity = exportFromTheBackupRow("wrong");

        // A failed password check starts no activity for a result, so the picker never appears.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertEquals("The account archive was not written. Check the password and try again.",
                ((android.widget.TextView) failure.findViewById(android.R.id.message)).getText().toString());
        // No file under the archive's name is left in the cache folder either.
        assertFalse(new File(activity.getCacheDir(), JamiService.getAccountDetails(id).get("Account.username") + ".jac").exists());
    }

    /** From the launcher: the account screen's backup row, its export confirmed with the password typed. */
    private static HomeActivity exportFromTheBackupRow(String typed) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        // Opens the account screen's device settings page. Its first option row opens the backup
        // page, which is found by its tag in the settings page's child manager.
        DeviceSettingsFragment settings = AccountScreenTest.openSettings(activity);
        ((View) settings.binding.firstOption).performClick();
        AccountScreenTest.flush();
        AccountDetailsFragment2 backup = (AccountDetailsFragment2) settings.getChildFragmentManager().findFragmentByTag(AccountDetailsFragment2.TAG);

        // The action row opens a password prompt. The text goes into the first EditText found in
        // its window, and the positive button confirms the export.
        backup.viewBinding.actionRow.performClick();
        AccountScreenTest.flush();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        AccountScreenTest.findEditText(password.getWindow().getDecorView()).setText(typed);
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        return activity;
    }

    /** What the platform's full backup keeps: the files and config folders' files, but the device keys. */
    private static Map<File, byte[]> backedUp(Context app) throws Exception {
        // A LinkedHashMap keeps the walk order, so the restore later replays the files in the
        // order they were read.
        Map<File, byte[]> files = new LinkedHashMap<>();
        for (File root : new File[]{app.getFilesDir(), app.getDir("config", Context.MODE_PRIVATE)}) {
            for (Object file : AccountTransferUtils.fileTreeWalk(root)) {
                // Every path is made relative to the files folder, including paths under the
                // config folder, before it is matched against the exclusion pattern.
                String path = app.getFilesDir().toPath().relativize(((File) file).toPath()).toString();
                // Keeps only regular files whose whole relative path fails to match the exclusion
                // pattern, with their full contents. Directories are skipped.
                if (((File) file).isFile() && !BackupRules.exclusion.pattern.matcher(path).matches()) {
                    files.put((File) file, Files.readAllBytes(((File) file).toPath()));
                }
            }
        }
        return files;
    }

    private static void restoreFile(JamiBackupAgent agent, File destination, byte[] bytes) throws Exception {
        // The agent's restore callback reads from a file descriptor, so the bytes go through a
        // temporary file opened read-only. The byte count, destination, file type and mode 0600
        // (owner read and write) are passed as a real restore would pass them.
        File pipe = File.createTempFile("restore", null);
        Files.write(pipe.toPath(), bytes);
        agent.onRestoreFile(ParcelFileDescriptor.open(pipe, ParcelFileDescriptor.MODE_READ_ONLY), bytes.length, destination, BackupAgent.TYPE_FILE, 0600, 0);
    }

    @Test
    public void aBackupRestoredAfterAReinstallBringsTheAccountBackAtTheNextStart() throws Exception {
        ApplicationHolder app = ApplicationHolder.instance;
        String id = AccountScreenTest.newAccount("phone");
        String username = JamiService.getAccountDetails(id).get("Account.username");
        // A name is registered before the backup, so the restore can show that the registered name
        // survives along with the files.
        assertTrue(JamiService.registerName(id, "alice_b", "", "secret"));
        Map<File, byte[]> backup = backedUp(app);
        // Counts the backed-up files that belong to the account: paths containing its id, plus any
        // file named dring.yml or conversations. This count goes into the transfer marker.
        int accountFiles = 0;
        for (File file : backup.keySet()) {
            if (file.getPath().contains(id) || file.getName().equals("dring.yml") || file.getName().equals("conversations")) accountFiles++;
        }

        // Reinstall: the app's data and the daemon's memory are gone.
        app.mDaemonService.stopDaemon();
        // Deleting the account's folder and the whole config folder after the daemon stops leaves
        // what a reinstall would leave.
        AccountTransferUtils.deleteRecursively(new File(app.getFilesDir(), id));
        AccountTransferUtils.deleteRecursively(app.getDir("config", Context.MODE_PRIVATE));

        JamiBackupAgent agent = Robolectric.setupBackupAgent(JamiBackupAgent.class);
        // The marker, holding the expected count of account files, is restored before every
        // backed-up file.
        restoreFile(agent, new File(app.getFilesDir(), JamiBackupAgent.MARKER), AccountTransferUtils.buildTransferMarker(accountFiles));
        for (Map.Entry<File, byte[]> file : backup.entrySet()) {
            restoreFile(agent, file.getKey(), file.getValue());
        }
        agent.onRestoreFinished();
        // The account's files wait for the app's next start, when the daemon is not yet running.
        assertFalse(new File(app.getFilesDir(), id).exists());

        // Calling onCreate again plays the next start. The restored account must then keep its
        // username and registered name and become the current account.
        app.onCreate();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        DeviceAccount restored = ApplicationHolder.instance.mAccountService.getAccount(id);
        assertEquals(username, restored.getUsername());
        assertEquals("alice_b", JamiService.getVolatileAccountDetails(id).get("Account.registeredName"));
        assertEquals(restored, ApplicationHolder.instance.mAccountService.getCurrentAccount());
    }
}

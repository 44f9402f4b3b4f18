/*
 * Tests of AccountTransferUtils, the helpers that move account files between devices. They cover
 * the file walk a backup uses, the rule for which paths count as device keys, restoring a staged
 * copy over the config directory, and the JSON marker sent with a transfer. The files are made in
 * a JUnit temporary folder or in the Robolectric application's own directories.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountTransferUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theBackupWalkLeavesOutTheDeviceKeys() throws Exception {
        File root = folder.newFolder("files");
        // The account folder holds two key files directly and one more key file in a subfolder,
        // which is one level too deep to count as a device key.
        File account = new File(root, "a1b2c3d4e5f60718");
        new File(account, "sub").mkdirs();
        for (String name : new String[]{"ring_device.key", "ring_device.crt", "archive.gz", "sub/ring_device.key"}) {
            new File(account, name).createNewFile();
        }

        Set<String> walked = new HashSet<>();
        for (Object file : AccountTransferUtils.fileTreeWalk(root)) {
            walked.add(FileUtils.relativeTo((File) file, root).getPath());
        }

        assertTrue(walked.contains("a1b2c3d4e5f60718/archive.gz"));
        assertTrue(walked.contains("a1b2c3d4e5f60718/sub/ring_device.key"));
        // Only ring_device.key and ring_device.crt lying directly in an account folder are left
        // out; the copy under sub is walked like any other file.
        assertFalse(walked.contains("a1b2c3d4e5f60718/ring_device.key"));
        assertFalse(walked.contains("a1b2c3d4e5f60718/ring_device.crt"));
    }

    @Test
    public void onlyKeysDirectlyInAnAccountFolderAreDeviceKeys() {
        assertTrue(AccountTransferUtils.isDeviceKeyPath("abc/ring_device.crt"));
        // A key at the top level with no account folder, or one two levels deep, does not match;
        // the path must be exactly one folder and then the key name.
        assertFalse(AccountTransferUtils.isDeviceKeyPath("ring_device.key"));
        assertFalse(AccountTransferUtils.isDeviceKeyPath("abc/x/ring_device.key"));
        assertFalse(AccountTransferUtils.isDeviceKeyPath("abc/archive.gz"));
    }

    @Test
    public void aStagedRestoreReplacesTheConfigAndIsCleanedUp() throws Exception {
        ContextWrapper context = (ContextWrapper) RuntimeEnvironment.getApplication();
        // restoreAccounts picks up a pending copy from this place under the app's no-backup
        // directory.
        File staged = new File(context.getNoBackupFilesDir(), "restore/accounts-pending");
        new File(staged, "config").mkdirs();
        new File(staged, "config/dring.yml").createNewFile();
        // A file already in the config directory, which the restore must remove.
        new File(context.getDir("config", Context.MODE_PRIVATE), "old.yml").createNewFile();

        AccountTransferUtils.restoreAccounts(context);

        File config = context.getDir("config", Context.MODE_PRIVATE);
        assertTrue(new File(config, "dring.yml").exists());
        assertFalse(new File(config, "old.yml").exists());
        // Afterwards the config directory holds only the staged files, and the staged copy itself
        // is deleted.
        assertFalse(staged.exists());
    }

    @Test
    public void theTransferMarkerCarriesTheFileCount() throws Exception {
        // The marker is UTF-8 JSON whose "files" field is the count passed in, here 3.
        assertEquals("{\"version\":1,\"files\":3}", new String(AccountTransferUtils.buildTransferMarker(3), "UTF-8"));
    }
}

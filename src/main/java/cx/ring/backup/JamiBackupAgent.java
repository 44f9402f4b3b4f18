/*
 * The app's backup agent. A full backup takes every file under the files directory and the
 * daemon's config directory except those the exclusion rule matches (DispatchFunction kind 1
 * tells, from the file's path relative to the files directory), after a transfer marker that
 * counts the account files among them; there is no key-value data. On restore the account files
 * (AccountTransferUtils.findAccountPath) are staged; once all the marker counted have come they
 * wait as the pending restore that the app applies at its next start (restoreAccounts), before the
 * daemon reads them. Other files are restored in place.
 */
package cx.ring.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AccountTransferUtils;
import unnamed.DispatchFunction;

public class JamiBackupAgent extends BackupAgent {
    /** The transfer marker's name in the files directory, where it stands only while it is backed up. */
    public static final String MARKER = "account-transfer.json";

    /** The account files the restore's marker counts (-1 until it comes) and those staged so far. */
    private int expected = -1;
    private int staged;

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {
    }

    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        File[] roots = {getFilesDir(), getDir("config", MODE_PRIVATE)};
        int files = 0;
        for (File root : roots) {
            for (Object file : AccountTransferUtils.fileTreeWalk(root)) {
                if (((File) file).isFile() && AccountTransferUtils.findAccountPath(this, (File) file) != null) {
                    files++;
                }
            }
        }
        File marker = new File(getFilesDir(), MARKER);
        try (FileOutputStream out = new FileOutputStream(marker)) {
            out.write(AccountTransferUtils.buildTransferMarker(files));
        }
        fullBackupFile(marker, data);
        marker.delete();
        for (File root : roots) {
            backupTree(root, new DispatchFunction(this, (byte) 1), data);
        }
    }

    @Override
    public void onRestoreFile(ParcelFileDescriptor data, long size, File destination, int type, long mode, long mtime) throws IOException {
        ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(data);
        if (destination.equals(new File(getFilesDir(), MARKER))) {
            try {
                expected = AccountTransferUtils.readTransferMarker(in, size);
            } catch (org.json.JSONException e) {
                throw new IOException("Invalid account transfer marker", e);
            }
            return;
        }
        String name = AccountTransferUtils.findAccountPath(this, destination);
        if (name == null) {
            super.onRestoreFile(data, size, destination, type, mode, mtime);
            return;
        }
        if (staged == 0) {
            AccountTransferUtils.deleteRecursively(new File(getNoBackupFilesDir(), "restore/accounts-staged"));
        }
        AccountTransferUtils.stageAccountFile(this, name, in, size);
        staged++;
    }

    @Override
    public void onRestoreFinished() {
        File restore = new File(getNoBackupFilesDir(), "restore");
        File stagedFiles = new File(restore, "accounts-staged");
        if (staged > 0 && staged == expected) {
            AccountTransferUtils.deleteRecursively(new File(restore, "accounts-pending"));
            stagedFiles.renameTo(new File(restore, "accounts-pending"));
        } else {
            AccountTransferUtils.deleteRecursively(stagedFiles);
        }
    }

    private void backupTree(File dir, DispatchFunction excluded, FullBackupDataOutput data) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                backupTree(child, excluded, data);
            } else if (!((Boolean) excluded.apply(child))) {
                fullBackupFile(child, data);
            }
        }
    }
}

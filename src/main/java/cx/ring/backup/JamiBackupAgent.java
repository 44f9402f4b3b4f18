/*
 * The app's backup agent. A full backup takes every file under the files directory except those
 * the exclusion rule matches (DispatchFunction kind 1 tells, from the file's path relative to
 * the files directory); there is no key-value data.
 */
package cx.ring.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import unnamed.DispatchFunction;

public class JamiBackupAgent extends BackupAgent {
    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) {
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) {
    }

    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        backupTree(getFilesDir(), new DispatchFunction(this, (byte) 1), data);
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

/*
 * Keeps the inputs for reading one asset: the executor and callback that results go to, a target
 * file and name, and a byte table picked by SDK level. openAssetFd opens the asset through its
 * file descriptor. postCallback hands every result to the executor instead of calling back on the
 * current thread.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetDataLoader {
    public final LoaderCallback callback;
    public final Executor executor;
    public final File file;
    public final String fileName;
    public final byte[] keyBytes;
    /**
     * Not set in the constructor; stays null until assigned from outside.
     */
    public byte[] header;
    public AssetEntry[] entries;
    public boolean closed = false;

    public AssetDataLoader(AssetManager assetManager, Executor executor, LoaderCallback callback, String str, File file) {
        this.executor = executor;
        this.callback = callback;
        this.fileName = str;
        this.file = file;
        // The table depends on the platform level: 31 and up, 26, 27 and 28–30 each get their own;
        // any level below 26 gets null.
        this.keyBytes = Build.VERSION.SDK_INT >= 31 ? ParcelUtils.b : Build.VERSION.SDK_INT == 26 ? ParcelUtils.e : Build.VERSION.SDK_INT == 27 ? ParcelUtils.d : (Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 30) ? null : ParcelUtils.c;
    }

    public final FileInputStream openAssetFd(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException fileNotFoundException) {
            String message = fileNotFoundException.getMessage();
            if (message != null && message.contains("compressed")) {
                this.callback.j();
            }
            return null;
        }
    }

    public final void postCallback(int i, Serializable serializable) {
        // The code and payload are wrapped in DispatchRunnable2 and run on the executor.
        this.executor.execute(new DispatchRunnable2(this, i, serializable));
    }
}

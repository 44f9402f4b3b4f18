/*
 * A file of the app's assets, found by name; nothing is read until open is called.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

public abstract class LoadedAsset {
    public final AssetManager assetManager;
    public final String file;

    protected LoadedAsset(AssetManager assetManager, String file) {
        this.assetManager = assetManager;
        this.file = file;
    }

    /** Opens the file; the caller closes what it gets. */
    public abstract Object open() throws IOException;
}

/*
 * An asset opened as a stream (kind 1) or as a file descriptor (any other kind).
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetStreamFetcher extends LoadedAsset {
    public final byte kind;

    public AssetStreamFetcher(AssetManager assetManager, String file, byte kind) {
        super(assetManager, file);
        this.kind = kind;
    }

    @Override
    public Object open() throws IOException {
        return kind == 1 ? assetManager.open(file) : assetManager.openFd(file);
    }
}

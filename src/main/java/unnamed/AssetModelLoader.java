/*
 * Loads "file:///android_asset/..." uris: the path after that prefix names the asset, which the
 * AssetLoader finds through the AssetManager.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

public final class AssetModelLoader implements ModelLoader {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final AssetManager assetManager;
    public final AssetLoader factory;
    public final byte kind;

    public AssetModelLoader(AssetManager assetManager, AssetLoader factory, byte kind) {
        this.assetManager = assetManager;
        this.factory = factory;
        this.kind = kind;
    }

    /** The asset the uri names, or null when it is not an asset uri. */
    public LoadedAsset load(Uri uri) {
        String text = uri.toString();
        if (!text.startsWith(ASSET_PREFIX)) {
            return null;
        }
        return factory.load(assetManager, text.substring(ASSET_PREFIX.length()));
    }
}

/*
 * Loads one named file through an AssetManager into a LoadedAsset.
 */
package unnamed;

import android.content.res.AssetManager;

public interface AssetLoader {
    LoadedAsset load(AssetManager assetManager, String file);
}

/*
 * A file read from the app's assets: its name and bytes.
 */
package unnamed;

public final class LoadedAsset {
    public final String file;
    public final byte[] data;

    public LoadedAsset(String file, byte[] data) {
        this.file = file;
        this.data = data;
    }
}

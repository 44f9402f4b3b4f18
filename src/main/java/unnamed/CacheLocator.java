/*
 * Where a cached entry (such as a link preview) is stored: a file named after its key in cacheDir.
 */
package unnamed;

import java.io.File;

public final class CacheLocator {
    /** The cache directory; null while none is set, and then nothing is cached. */
    public static File cacheDir;

    private CacheLocator() {
    }

    /** The cache file of key, or null when there is no cache directory. */
    public static File locate(String key) {
        File dir = cacheDir;
        return dir == null ? null : new File(dir, key);
    }
}

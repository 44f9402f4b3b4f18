/*
 * Key of an entry in the disk cache: writes what identifies the entry into the digest the cache
 * names its file by.
 */
package unnamed;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDiskCacheKey(MessageDigest digest);
}

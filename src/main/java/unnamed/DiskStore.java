/*
 * A disk cache keyed by CacheKey: get gives the cached file or null, put writes an entry once.
 */
package unnamed;

import java.io.File;

public interface DiskStore {
    File get(CacheKey key);

    void put(CacheKey key, EntryHolder writer);
}

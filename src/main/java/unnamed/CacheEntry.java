/*
 * One named entry of the process-wide registry (AndroidUtils.getOrCreateEntry): instances maps
 * each name to its only entry; lock on the map to use it.
 */
package unnamed;

import java.util.HashMap;

public final class CacheEntry {
    public static final HashMap instances = new HashMap();

    public final EntryKey key;
    public final String name;

    public CacheEntry(EntryKey key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

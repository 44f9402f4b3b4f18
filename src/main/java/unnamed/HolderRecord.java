/*
 * What is kept for one holder across a layout pass: flag bits (4 pre info set, 8 post info set)
 * and the two infos. Records are pooled.
 */
package unnamed;

import androidx.core.util.Pools;

public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> pool = new Pools.SimplePool<>(20);

    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = pool.acquire();
        return record == null ? new HolderRecord() : record;
    }
}

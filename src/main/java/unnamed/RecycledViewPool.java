/*
 * Keeps one ScrapData per view type in a SparseArray, created the first time that type is requested.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class RecycledViewPool {
    public final SparseArray pools = new SparseArray();
    public int size = 0;
    /**
     * Membership is by identity (IdentityHashMap), not equals.
     */
    public final Set attachedClasses = Collections.newSetFromMap(new IdentityHashMap());

    /**
     * Repeated calls with the same viewType return the same ScrapData instance; a missing one is stored
     * before it is returned.
     */
    public final ScrapData getOrCreatePool(int viewType) {
        SparseArray<ScrapData> scrapDataForType = this.pools;
        ScrapData scrapData = scrapDataForType.get(viewType);
        if (scrapData == null) {
            ScrapData created = new ScrapData();
            scrapDataForType.put(viewType, created);
            return created;
        }
        return scrapData;
    }
}

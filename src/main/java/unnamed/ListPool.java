/*
 * A pool of reusable lists holding at most maxPoolSize of them.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;

public final class ListPool extends Pools.SimplePool<ArrayList<Object>> {
    public ListPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}

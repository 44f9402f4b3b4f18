/*
 * Abstract callback with three hooks receiving a changed map, a loaded map, or a loaded set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public abstract class DataSyncCallback {
    public abstract void onMapChanged(HashMap hashMap);
    public abstract void onMapLoaded(HashMap hashMap);
    public abstract void onSetLoaded(HashSet hashSet);
}

/*
 * Which use cases are bound to the camera for each owner (entries, an OwnerKey to its
 * BoundEntry); lock guards entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class UseCaseRegistry {
    public final Object lock = new Object();
    public final HashMap<OwnerKey, BoundEntry> entries = new HashMap<>();

    /** Unbinds every use case of the given owners' entries; the entries stay until released. */
    public final void unbindAll(Set owners) {
        synchronized (lock) {
            for (Object key : owners) {
                BoundEntry entry = entries.get(key);
                if (entry != null) {
                    entry.useCases.clear();
                }
            }
        }
    }

    /** Drops entry from the registry and marks it released. */
    public final void release(BoundEntry entry) {
        synchronized (lock) {
            entry.released = true;
            entries.remove(entry.key);
        }
    }
}

/*
 * The use cases bound for one OwnerKey; released once they are unbound.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class BoundEntry {
    public final OwnerKey key;
    public final LinkedHashSet<Object> useCases = new LinkedHashSet<>();
    public boolean released;

    public BoundEntry(OwnerKey key) {
        this.key = key;
    }
}

/*
 * Observers registered through one owner. Every entry is also listed in the parent registry's
 * items, which holds the entries of all its children; a root registry is its own parent.
 * Removing an entry (TaskDispatcher2's default kind) takes it out of both lists.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverRegistry {
    public final ObserverRegistry parent;
    /** The entries of every registry under this one (used on a parent). */
    public final ArrayList<ObserverEntry> items = new ArrayList<>();
    /** This registry's own entries. */
    public final ArrayList<ObserverEntry> entries = new ArrayList<>();

    /** A root registry. */
    public ObserverRegistry() {
        this.parent = this;
    }

    public ObserverRegistry(ObserverRegistry parent) {
        this.parent = parent;
    }

    /** Registers observer here and in the parent; the entry is what a removal takes. */
    public ObserverEntry add(Object observer) {
        ObserverEntry entry = new ObserverEntry(observer);
        entries.add(entry);
        parent.items.add(entry);
        return entry;
    }
}

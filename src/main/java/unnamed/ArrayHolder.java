/*
 * The array behind a list field, with the number of items in use. A holder flagged immutable is
 * the list's own copy and is kept as is; any other one is replaced by a copy made with
 * withCapacity before the list grows.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayHolder {
    public final Object[] items;
    public final int size;
    public final boolean immutable;

    public ArrayHolder(Object[] items, int size, boolean immutable) {
        this.items = items;
        this.size = size;
        this.immutable = immutable;
    }

    /** A copy of the items with room for capacity of them, flagged as the list's own. */
    public ArrayHolder withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException("capacity " + capacity + " is below size " + size);
        }
        return new ArrayHolder(Arrays.copyOf(items, capacity), size, true);
    }
}

/*
 * One group of a grouped LRU map: the values put under key, kept in a circular doubly linked list
 * of groups. A new entry links to itself until it is spliced into the list.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupEntry {
    public final PoolKey key;
    public ArrayList<Object> values;
    public GroupEntry prev;
    public GroupEntry next;

    public GroupEntry(PoolKey key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}

/*
 * Iterator over a NodeList's linked nodes that stays usable when nodes are removed mid-walk. As a
 * NodeObserver it is told of removals. If the current node is removed, it steps back to that
 * node's predecessor, so the next call still yields the node that followed.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeObserver implements Iterator {
    public ListNode current;
    public boolean first;
    public final NodeList list;

    public NodeIterator(NodeList list) {
        this.list = list;
        this.first = true;
    }

    @Override
    public final void onNodeRemoved(ListNode node) {
        if (node == this.current) {
            ListNode previous = this.current.previous;
            this.current = previous;
            // Removing the head leaves no predecessor, so iteration restarts from the list's new
            // head.
            this.first = previous == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            if (this.list.head != null) {
                return true;
            }
            return false;
        } else if (this.current == null || this.current.next == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object next() {
        if (this.first) {
            this.first = false;
            this.current = this.list.head;
        } else {
            ListNode node = this.current;
            // Past the end, next() returns null instead of throwing.
            this.current = node != null ? node.next : null;
        }
        return this.current;
    }
}

/*
 * Told when a node is removed from the list it walks.
 */
package unnamed;

public abstract class NodeObserver {
    public abstract void onNodeRemoved(ListNode node);
}

/*
 * A doubly linked list of ListNodes starting at head.
 */
package unnamed;

public class NodeList {
    public ListNode head;
}

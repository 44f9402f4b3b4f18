/*
 * One entry of a NodeList, linked to its neighbours.
 */
package unnamed;

public class ListNode {
    public ListNode previous;
    public ListNode next;
}

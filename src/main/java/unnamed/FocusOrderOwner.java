/*
 * The owner of a FocusOrderComparator: the helper whose virtual views it orders.
 */
package unnamed;

public interface FocusOrderOwner {
}

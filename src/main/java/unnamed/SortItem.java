/*
 * An item sorted by its target priority, lowest first.
 */
package unnamed;

public final class SortItem {
    public final int targetPriority;

    public SortItem(int targetPriority) {
        this.targetPriority = targetPriority;
    }
}

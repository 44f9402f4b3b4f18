/*
 * A list screen that shows either its items or an empty-state placeholder, and a loading
 * indicator.
 */
package unnamed;

public interface ListStateView {
    void updateListState(boolean hasItems, boolean loading);
}

/*
 * Controls a list whose items adapter holds and shows; items handed over after a change
 * (ActionDispatcher kind 2) are appended to it.
 */
package unnamed;

public class ListController {
    public final ItemsAdapter adapter;

    public ListController(ItemsAdapter adapter) {
        this.adapter = adapter;
    }

    /** The list's items in order; addItem appends one and reports it inserted. */
    public static class ItemsAdapter extends RowItemsAdapter {
        public void addItem(ListItem item) {
            add(item);
        }
    }
}

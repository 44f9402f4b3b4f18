/*
 * Reports changes made directly to a RowItemsAdapter's items list to the views showing it.
 */
package unnamed;

public final class AdapterObservable {
    private final RowItemsAdapter adapter;

    public AdapterObservable(RowItemsAdapter adapter) {
        this.adapter = adapter;
    }

    public void notifyInserted(int position, int count) {
        adapter.rangeInserted(position, count);
    }

    public void notifyChanged(int position, int count) {
        adapter.rangeChanged(position, count);
    }
}

/*
 * Told when an item of a TV browse row is clicked: the item's view holder, the item, the row's view
 * holder (null when unknown) and the row.
 */
package unnamed;

public interface RowItemClickListener {
    void onItemClicked(PresenterViewHolder itemViewHolder, Object item, RowViewHolder rowViewHolder, Object row);
}

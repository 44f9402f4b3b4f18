/*
 * Told which item of an ItemsFragment's list dialog was picked.
 */
package unnamed;

public interface ItemActionHandler {
    void onItemSelected(ItemsFragment fragment, Object item);
}

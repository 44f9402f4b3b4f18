/*
 * Told when a row is bound to its item.
 */
package unnamed;

public interface RowListener {
    void onBind(Object item);

    /** Told when the row showing item is selected; nothing by default. */
    default void onRowSelected(Object item) {
    }
}

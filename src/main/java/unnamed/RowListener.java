/*
 * Told when a row is bound to its item.
 */
package unnamed;

public interface RowListener {
    void onBind(Object item);
}

/*
 * Told the update code of the item it presents.
 */
package unnamed;

public interface ItemPresenter {
    void onItemUpdated(int update);
}

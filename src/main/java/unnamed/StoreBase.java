/*
 * Gives the element that holds a store's state.
 */
package unnamed;

public abstract class StoreBase {
    public abstract Element2 getStore();
}

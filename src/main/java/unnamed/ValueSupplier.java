/*
 * An Accessor that also exposes one item through getItem.
 */
package unnamed;

public interface ValueSupplier extends Accessor {
    public Object getItem();
}

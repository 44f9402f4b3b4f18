/*
 * Supplies a new, empty collection for each subscription that collects a stream's values.
 */
package unnamed;

public interface CollectionSupplier {
    Object get() throws Exception;
}

/*
 * A unit of database work run inside one transaction; execute returns the block's result, or null
 * when the block only writes.
 */
package unnamed;

public interface TransactionBlock {
    Object execute();
}

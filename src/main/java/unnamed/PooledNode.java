/*
 * An entry of a map whose entries are reused: a recycled node has its key and value cleared before
 * it goes back to the pool.
 */
package unnamed;

public final class PooledNode {
    public Object key;
    public Object value;
}

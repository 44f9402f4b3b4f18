/*
 * A key of a grouped pool that can itself be recycled: offer hands it back to its own pool once a
 * lookup has found an equal key already stored.
 */
package unnamed;

public interface PoolKey {
    void offer();
}

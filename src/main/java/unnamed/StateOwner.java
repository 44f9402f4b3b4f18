/*
 * Owner of a creation state that moves once from PENDING through CREATING to CREATED.
 */
package unnamed;

public interface StateOwner {
}

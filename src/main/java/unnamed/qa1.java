/*
 * Marker for resources that may be shared between users.
 */
package unnamed;

public interface qa1 {
}

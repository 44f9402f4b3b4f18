/*
 * A sequence of camera requests submitted together.
 */
package unnamed;

public interface pk3 {
}

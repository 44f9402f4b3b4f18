/*
 * The capture session a camera device applies requests to.
 */
package unnamed;

public interface SessionTarget {
}

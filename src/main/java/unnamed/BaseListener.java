/*
 * Common type of listener markers.
 */
package unnamed;

public interface BaseListener {
}

/*
 * Outcome of resolving a group of camera features against a camera.
 */
package unnamed;

public interface ResolutionResult {
}

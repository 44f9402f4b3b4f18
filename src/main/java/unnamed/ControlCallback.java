/*
 * Told by a camera control when its settings change.
 */
package unnamed;

public interface ControlCallback {
}

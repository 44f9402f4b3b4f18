/*
 * A state of a camera as its state holder publishes it: idle, open, failed, and so on.
 */
package unnamed;

public abstract class CameraState {
}

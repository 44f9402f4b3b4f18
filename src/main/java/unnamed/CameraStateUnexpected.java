/*
 * Camera state that none of the known states describe; readers close the machine and report it.
 */
package unnamed;

public final class CameraStateUnexpected extends CameraState {
    public CameraStateUnexpected() {
    }
}

/*
 * An object that wraps a platform camera object.
 */
package unnamed;

public interface CameraObjectWrapper {
}

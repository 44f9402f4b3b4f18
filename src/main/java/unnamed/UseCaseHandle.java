/*
 * A use case bound to a camera (preview, image capture, video capture, ...).
 */
package unnamed;

public abstract class UseCaseHandle {
}

/*
 * Thrown when a camera surface can't be used because it is already closed or was never provided.
 */
package unnamed;

public final class SurfaceClosedException extends Exception {
    public final ContactItem surface;

    public SurfaceClosedException(String message, ContactItem surface) {
        super(message);
        this.surface = surface;
    }
}

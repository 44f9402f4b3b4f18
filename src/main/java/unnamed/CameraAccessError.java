/*
 * The camera could not be reached to answer a query about it.
 */
package unnamed;

public class CameraAccessError extends Exception {
    public CameraAccessError(String message, Throwable cause) {
        super(message, cause);
    }
}

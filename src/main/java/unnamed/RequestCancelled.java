/*
 * Thrown into a surface request's future when the request was cancelled.
 */
package unnamed;

public final class RequestCancelled extends Exception {
    public RequestCancelled(String message) {
        super(message);
    }
}

/*
 * Unchecked exception carrying a message and an optional underlying cause.
 */
package unnamed;

public final class ServiceException extends RuntimeException {
    public ServiceException(String str, Throwable th) {
        super(str, th);
    }

    public ServiceException(String str) {
        super(str);
    }
}

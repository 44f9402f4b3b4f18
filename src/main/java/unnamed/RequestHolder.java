/*
 * The capture request currently processed (null when none).
 */
package unnamed;

public final class RequestHolder {
    public Object request;
}

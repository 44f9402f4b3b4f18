/*
 * Keeps the operation still pending on a resource, if any, until it ends.
 */
package unnamed;

public final class ClosableHolder {
    public Object pending;
}

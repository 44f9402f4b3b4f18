/*
 * Keeps the value a collection stopped at, for the code that stopped it.
 */
package unnamed;

public final class SuspendHolder {
    public Object value;
}

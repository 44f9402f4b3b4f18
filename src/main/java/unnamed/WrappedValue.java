/*
 * A value that a SimpleWrapper can hold.
 */
package unnamed;

public interface WrappedValue {
}

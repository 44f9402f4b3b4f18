/*
 * Supplier of the value that a lock guards.
 */
package unnamed;

public interface LockSource {
}

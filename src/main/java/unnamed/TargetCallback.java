/*
 * The target a WeakTargetHolder keeps weakly.
 */
package unnamed;

public interface TargetCallback {
}

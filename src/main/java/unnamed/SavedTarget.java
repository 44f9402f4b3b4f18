/*
 * Type of the target local that SuspendBody's invoke keeps in its continuation (SuspendContinuation.L$3)
 * across a suspension.
 */
package unnamed;

public interface SavedTarget {
}

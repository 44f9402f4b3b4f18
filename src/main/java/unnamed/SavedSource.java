/*
 * Type of the source local that SuspendBody's invoke keeps in its continuation (SuspendContinuation.L$2)
 * across a suspension.
 */
package unnamed;

public interface SavedSource {
}

/*
 * Type of the first local that SuspendBody's invoke keeps in its continuation (SuspendContinuation.L$0)
 * across a suspension.
 */
package unnamed;

public interface SavedContext {
}

/*
 * Local state a SuspendingOperation keeps across a suspension.
 */
package unnamed;

public interface OperationState {
}

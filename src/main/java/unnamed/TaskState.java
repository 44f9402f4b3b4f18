/*
 * Local state a SuspendingTask keeps across a suspension.
 */
package unnamed;

public interface TaskState {
}

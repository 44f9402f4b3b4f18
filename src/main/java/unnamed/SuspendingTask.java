/*
 * Owner of a suspending execute that ResumeContinuation re-enters.
 */
package unnamed;

public interface SuspendingTask {
    Object execute(Object argument, Continuation continuation);
}

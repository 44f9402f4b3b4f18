/*
 * Pairs a readiness check with execute, which receives a TaskScope and a Continuation.
 */
package unnamed;

public interface TaskExecutor {
   boolean isReady();

   Object execute(TaskScope taskScope, Continuation context);
}

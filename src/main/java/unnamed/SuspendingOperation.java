/*
 * Owner of a suspending execute that DelegateContinuation re-enters.
 */
package unnamed;

public interface SuspendingOperation {
    Object execute(Object target, int flags, Object extra, Continuation continuation);
}

/*
 * Owner of a suspending call that ResultContinuation re-enters.
 */
package unnamed;

public interface SuspendCaller {
    Object call(Continuation continuation);
}

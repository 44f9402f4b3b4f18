/*
 * Scope value a coroutine lambda receives when it is invoked.
 */
package unnamed;

public interface ContinuationData {
    /** Takes one emitted value; returns COROUTINE_SUSPENDED when it suspended, else Unit. */
    Object invoke(Object value, Continuation continuation);
}

/*
 * Flow collector whose emit suspends; CoroutineContinuation re-enters it.
 */
package unnamed;

public interface SuspendFunction {
    Object emit(Object value, Continuation continuation);
}

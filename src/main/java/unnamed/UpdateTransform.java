/*
 * Turns the current stored data into the new data: a suspending call that may return
 * COROUTINE_SUSPENDED.
 */
package unnamed;

public interface UpdateTransform {
    Object transform(Object current, Continuation continuation);
}

/*
 * Receiver of the values of a flow: emit may suspend and then returns COROUTINE_SUSPENDED.
 */
package unnamed;

public interface Collector {
    Object emit(Object value, Continuation continuation);
}

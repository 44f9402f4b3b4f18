/*
 * Receiver of the values a flow emits: emit is a suspending call that may return
 * COROUTINE_SUSPENDED.
 */
package unnamed;

public interface ValueCollector {
    Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

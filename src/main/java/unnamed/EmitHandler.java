/*
 * Turns one upstream value into emissions to downstream; a suspending call that may return
 * COROUTINE_SUSPENDED.
 */
package unnamed;

public interface EmitHandler {
    Object handle(ValueCollector downstream, Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

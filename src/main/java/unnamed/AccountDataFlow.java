/*
 * A cold flow: invokeSuspend collects it into the collector and suspends until it ends.
 */
package unnamed;

public interface AccountDataFlow {
    Object invokeSuspend(ValueCollector collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

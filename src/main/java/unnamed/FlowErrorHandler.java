/*
 * Handles the failure of a collected flow, with the collector that was receiving its values (so it
 * can emit a replacement). Suspend-shaped: returns COROUTINE_SUSPENDED or completes.
 */
package unnamed;

public interface FlowErrorHandler {
    Object handle(ValueCollector collector, Throwable error, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

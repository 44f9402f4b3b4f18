/*
 * A cold flow: collect sends its values to collector and returns once it ends, or
 * COROUTINE_SUSPENDED.
 */
package unnamed;

public interface ProviderBase {
    Object collect(Collector collector, ContinuationRef continuation);
}

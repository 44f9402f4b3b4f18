/*
 * Collector of a flow that drops values equal to the previous one; its collect suspends and
 * ContinuationImpl2 re-enters it.
 */
package unnamed;

public interface DistinctUntilChangedCollector {
    Object collect(Object collector, Continuation continuation);
}

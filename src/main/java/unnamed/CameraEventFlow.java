/*
 * A camera controller's event flow: collect hands each StateEvent to a collector, and invoke is how
 * a collector tells it that camera priorities changed.
 */
package unnamed;

public interface CameraEventFlow extends ContinuationData, DistinctUntilChangedCollector {
}

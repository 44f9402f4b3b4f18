/*
 * An item of the batches a Processor is fed (TaskDispatcher kind 2): text to process at once, or a
 * load to launch in the processor's scope.
 */
package unnamed;

public interface Event {
}

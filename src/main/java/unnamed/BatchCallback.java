/*
 * Told when a TimedBatch is ready.
 */
package unnamed;

public interface BatchCallback {
}

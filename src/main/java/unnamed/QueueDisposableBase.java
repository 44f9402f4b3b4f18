/*
 * Base of a source that hands itself to its observer as a FusionDisposable, so the observer polls
 * the values; values only leave through poll, so offer is refused.
 */
package unnamed;

public abstract class QueueDisposableBase implements FusionDisposable {
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

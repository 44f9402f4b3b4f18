/*
 * Cancellation raised when a coroutine's time limit runs out; owner is the coroutine whose timer
 * fired, so that coroutine can tell its own timeout from one passed up by another.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReentrantCause extends CancellationException {
    public final transient Object owner;

    public ReentrantCause(String message, Object owner) {
        super(message);
        this.owner = owner;
    }
}

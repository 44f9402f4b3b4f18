/*
 * Exposes an iterator as a pull queue: poll returns one element per call and null once exhausted,
 * and isEmpty reports the done flag. clear ends the queue early, while dispose only sets a
 * cancelled flag that isDisposed reads. requestFusion grants mode 1 when the mode asked for
 * contains it, recording the request, and otherwise returns 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

/**
 * Emits the contents of an iterator as a fused queue.
 */
public final class IteratorQueueFuse extends QueueDisposableBase {

    public final Iterator it;

    public boolean fusionRequested;

    public volatile boolean cancelled;

    public final ShortNameObserver downstream;

    public boolean done;

    public boolean started;

    public IteratorQueueFuse(ShortNameObserver downstream, Iterator it) {
        this.downstream = downstream;
        this.it = it;
    }

    @Override
    public void clear() {
        this.done = true;
    }

    @Override
    public void dispose() {
        this.cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public boolean isEmpty() {
        return this.done;
    }

    @Override
    public int requestFusion(int i) {
        if ((i & 1) == 0) {
            return 0;
        }
        this.fusionRequested = true;
        return 1;
    }

    @Override
    public Object poll() {
        // The first call goes straight to next(). Later calls check hasNext first, and exhaustion
        // sets done so later polls and isEmpty see the end. A null element throws
        // NullPointerException with the given message.
        if (this.done) {
            return null;
        } else {
            Iterator iterator = this.it;
            if (this.started) {
                if (!iterator.hasNext()) {
                    this.done = true;
                    return null;
                }
            } else {
                this.started = true;
            }

            Object value = iterator.next();
            Objects.requireNonNull(value, "The iterator returned a null value");
            return value;
        }
    }

}

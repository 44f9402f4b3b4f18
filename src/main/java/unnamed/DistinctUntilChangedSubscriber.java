/*
 * Drops consecutive duplicate values, comparing each one with the previous value via
 * Objects.equals. In normal mode onNext does the filtering; in a fused mode onNext only forwards
 * the signal and poll filters while draining the queue, with both paths sharing lastValue and
 * hasValue.
 */
package unnamed;

import java.util.Objects;

public final class DistinctUntilChangedSubscriber extends FuseableObserverBase {
    public Object lastValue;
    public boolean hasValue;

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        int i = sourceMode;
        Observer actual = downstream;
        if (i != 0) {
            // Fused path: no distinct check needed, just forward
            actual.onNext(t);
            return;
        }

        boolean equal;
        try {

            // The first value always passes; after that, A, A, B, A emits A, B, A, because only
            // equality with the immediate predecessor counts.
            if (hasValue) {
                equal = Objects.equals(lastValue, t);
                lastValue = t;
                if (equal) return;
            } else {
                hasValue = true;
                lastValue = t;
            }
        } catch (Throwable ex) {
            // Fatal errors propagate; any other failure cancels upstream and ends the stream with
            // that error.
            Exceptions.rethrowFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }
        actual.onNext(t);
    }

    @Override
    public final Object poll() {
        while (true) {
            // Poll next item from upstream's queue
            Object t = queue.poll();
            if (t == null) {
                return null;
            }

            if (!hasValue) {
                hasValue = true;
                lastValue = t;
                return t;
            }

            if (!Objects.equals(lastValue, t)) {
                lastValue = t;
                return t;
            }

            // If the value is the same, update lastValue and continue polling
            lastValue = t;
        }
    }

    public DistinctUntilChangedSubscriber(Observer actual) {
        super(actual);
    }
}

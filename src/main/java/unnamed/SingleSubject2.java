/*
 * A one-value result that is given its outcome from outside: onSuccess or onError sets it, and
 * every observer, earlier or later, gets it (see SingleResult). Only the first outcome counts.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleSubject2 extends SingleResult implements SingleValueObserver {
    /** The source of a subject: it never ends, as the outcome comes through onSuccess or onError. */
    private static final SingleValueSource NEVER = new SingleValueSource() {
        @Override
        public void k(SingleValueObserver observer) {
        }
    };

    private final AtomicBoolean set = new AtomicBoolean();

    public SingleSubject2() {
        super(NEVER);
    }

    @Override
    public void c(Disposable2 disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        if (set.compareAndSet(false, true)) {
            finish(value, null);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (set.compareAndSet(false, true)) {
            finish(null, error);
        }
    }
}

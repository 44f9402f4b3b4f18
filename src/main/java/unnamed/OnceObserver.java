/*
 * Inner observer for a TimeoutDebouncer: it waits for one signal from another source and then
 * forwards a captured value to the debouncer's downstream. The value is only passed on if this
 * observer's tag still equals the debouncer's index, so a newer pending value replaces older ones.
 * The done flag lets only the first of onNext, onComplete or onError act, and later errors go to
 * ErrorLogger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceObserver extends BaseObserver {
    public final AtomicBoolean atomic;
    public final TimeoutDebouncer debouncer;
    public final long tag;
    public boolean done;
    public final Object value;

    public OnceObserver(TimeoutDebouncer debouncer, long tag, Object value) {
        this.atomic = new AtomicBoolean();
        this.debouncer = debouncer;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            this.emit();
        }
    }

    // Passes the value downstream once, and only if it is still the latest one.
    public final void emit() {
        boolean success = false;
        // Only the first caller passes compareAndSet; a tag of 3 checked against an index that has
        // moved on to 4 drops the value silently.
        if (this.atomic.compareAndSet(false, true)) {
            TimeoutDebouncer outer = this.debouncer;
            long tag = this.tag;
            if (tag == outer.index) {
                success = true;
            }

            if (success) {
                outer.downstream.onNext(this.value);
            }

        }
    }

    @Override
    public final void onNext(Object v) {
        if (!this.done) {
            this.done = true;
            this.dispose();
            this.emit();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            ErrorLogger.onError(e);
        } else {
            this.done = true;
            this.debouncer.onError(e);
        }
    }
}

/*
 * Hands one value to an observer and completes it, unless disposed first. run does this once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends one value and then completion to the observer, using its own integer value as the state.
 * run claims START by compare-and-set, so only one run delivers, and a dispose beforehand stops
 * everything.
 */
public final class ScalarValueTask extends AtomicInteger implements Disposable2, Runnable {
    public static final int START = 0;
    public static final int ON_NEXT = 1;
    public static final int ON_COMPLETE = 2;
    public static final int DISPOSED = 3;

    public final Observer observer;
    public final Object value;

    public ScalarValueTask(Observer observer, Object value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (get() == START && compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            // Checked again because dispose may have set DISPOSED while onNext ran; onComplete is
            // then skipped.
            if (get() == ON_NEXT) {
                lazySet(ON_COMPLETE);
                observer.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        set(DISPOSED);
    }

    @Override
    public boolean isDisposed() {
        return get() == DISPOSED;
    }
}

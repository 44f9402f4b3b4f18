/*
 * A single-value source that runs its source once and keeps the outcome: the first subscriber
 * subscribes the source, and every observer, earlier or later, gets that same value or error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SingleResult extends CacheValue {
    public final SingleValueSource source;
    private final List<SingleValueObserver> waiting = new ArrayList<>();
    private boolean started;
    private boolean done;
    private Object value;
    private Throwable error;

    public SingleResult(SingleValueSource source) {
        this.source = source;
    }

    /**
     * Waits for all the single-value sources and gives zipper an Object[] of their values in list
     * order, kept as one result; the first error ends it and an empty list is an error.
     */
    public static SingleResult zip(List sources, MapperFunction zipper) {
        return new SingleResult(new FinalizedChainContainer(sources, (Consumer2) zipper::apply_2, (byte) 6));
    }

    /** A result that is already the error. */
    public static SingleResult error(Throwable error) {
        SingleSubject2 result = new SingleSubject2();
        result.onError(error);
        return result;
    }

    @Override
    public void subscribeActual(SingleValueObserver observer) {
        boolean joined;
        boolean subscribe = false;
        synchronized (this) {
            joined = !done;
            if (joined) {
                observer.c(new Waiter(this, observer));
                waiting.add(observer);
                subscribe = !started;
                started = true;
            }
        }
        if (!joined) {
            observer.c(EmptyDisposable.INSTANCE);
            deliver(observer);
            return;
        }
        if (subscribe) {
            source.j(new SingleValueObserver() {
                @Override
                public void c(Disposable2 disposable) {
                    // The source runs to its end for the observers still to come.
                }

                @Override
                public void onSuccess(Object result) {
                    finish(result, null);
                }

                @Override
                public void onError(Throwable failure) {
                    finish(null, failure);
                }
            });
        }
    }

    /** Ends the result with value or failure and hands it to the observers waiting for it. */
    protected final void finish(Object result, Throwable failure) {
        List<SingleValueObserver> observers;
        synchronized (this) {
            value = result;
            error = failure;
            done = true;
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SingleValueObserver observer : observers) {
            deliver(observer);
        }
    }

    private void deliver(SingleValueObserver observer) {
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onSuccess(value);
        }
    }

    /** Handed to a waiting observer: disposing it takes the observer off the waiting list. */
    static final class Waiter implements Disposable2 {
        final SingleResult owner;
        final SingleValueObserver observer;
        volatile boolean disposed;

        Waiter(SingleResult owner, SingleValueObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            synchronized (owner) {
                owner.waiting.remove(observer);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

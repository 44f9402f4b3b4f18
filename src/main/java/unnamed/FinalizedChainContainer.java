/*
 * Combines single-value sources. Kind 2 takes one source (first) and turns its value through the
 * Consumer2 in second; kind 6 takes a List of sources (first), waits for all of them and gives
 * the Consumer2 in second an Object[] of their values in list order. The first error ends the
 * whole chain and disposes the other sources; an empty list is an error.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Gives downstream one result built from one source or from several. For kind 2 a
 * ModeDispatchTaskObserver stands between the source and downstream. For every other kind a
 * ZipCoordinator is both downstream's disposable and the owner of one InnerObserver per source.
 * Each InnerObserver keeps its source's disposable and reports to the coordinator along with its
 * list index. The coordinator's atomic count settles which single event, a zipped result or the
 * first error, reaches downstream.
 */
public final class FinalizedChainContainer extends SingleChain {
    public final Object first;
    public final Object second;
    public final byte kind;

    public FinalizedChainContainer(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        // The cast runs before the kind check, so second must be a Consumer2 for both paths.
        Consumer2 function = (Consumer2) second;
        // Only kind 2 takes this path; any other value is treated as the List form.
        if (kind == 2) {
            ((SingleValueSource) first).j(new ModeDispatchTaskObserver(observer, function));
            return;
        }
        List sources = (List) first;
        int n = sources.size();
        if (n == 0) {
            // Downstream gets an already disposed handle through c before onError, so it still
            // sees c first.
            observer.c(DisposableHelper.DISPOSED);
            observer.onError(new NoSuchElementException());
            return;
        }
        ZipCoordinator coordinator = new ZipCoordinator(observer, function, n);
        // Downstream holds the coordinator before any source is subscribed, so it can dispose
        // while the loop below is running.
        observer.c(coordinator);
        // If a source errors synchronously, the count drops to 0 and isDisposed turns true. With 3
        // sources and source 0 failing at once, sources 1 and 2 are never subscribed.
        for (int i = 0; i < n && !coordinator.isDisposed(); i++) {
            ((SingleValueSource) sources.get(i)).j(coordinator.observers[i]);
        }
    }

    /** Turns the one value through the function; a throwing or null-returning function fails. */
    static final class ModeDispatchTaskObserver implements SingleValueObserver {
        final SingleValueObserver downstream;
        final Consumer2 function;

        ModeDispatchTaskObserver(SingleValueObserver downstream, Consumer2 function) {
            this.downstream = downstream;
            this.function = function;
        }

        @Override
        public void c(Disposable2 disposable) {
            downstream.c(disposable);
        }

        @Override
        public void onSuccess(Object value) {
            Object mapped;
            try {
                mapped = function.apply(value);
                if (mapped == null) {
                    throw new NullPointerException("The mapper function returned a null value.");
                }
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                downstream.onError(error);
                return;
            }
            downstream.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }
    }

    /**
     * The inherited int counts sources that have not yet succeeded. A value of 0 or below means
     * the zip is finished, has failed or was disposed.
     */
    static final class ZipCoordinator extends AtomicInteger implements Disposable2 {
        final SingleValueObserver downstream;
        final Consumer2 zipper;
        final InnerObserver[] observers;
        final Object[] values;

        ZipCoordinator(SingleValueObserver downstream, Consumer2 zipper, int n) {
            super(n);
            this.downstream = downstream;
            this.zipper = zipper;
            this.observers = new InnerObserver[n];
            this.values = new Object[n];
            for (int i = 0; i < n; i++) {
                observers[i] = new InnerObserver(this, i);
            }
        }

        void innerSuccess(Object value, int index) {
            values[index] = value;
            // With n = 3 the count goes 3, 2, 1, 0, and only the third success runs the zipper.
            // The zipper receives this coordinator's own values array, indexed in list order.
            if (decrementAndGet() == 0) {
                Object result;
                try {
                    result = zipper.apply(values);
                    if (result == null) {
                        throw new NullPointerException("The zipper returned a null value");
                    }
                } catch (Throwable error) {
                    Exceptions.rethrowFatal(error);
                    downstream.onError(error);
                    return;
                }
                downstream.onSuccess(result);
            }
        }

        void innerError(Throwable error) {
            // Only the first terminal event finds a positive count. After an error the count is 0,
            // so a later success decrements it to -1, not 0, and never zips.
            if (getAndSet(0) > 0) {
                for (InnerObserver observer : observers) {
                    DisposableHelper.dispose(observer);
                }
                downstream.onError(error);
            } else {
                // Errors that come after the outcome is settled are logged, not sent downstream.
                ErrorLogger.onError(error);
            }
        }

        @Override
        public void dispose() {
            // Disposing after completion or an error finds the count at 0 and does nothing.
            if (getAndSet(0) > 0) {
                for (InnerObserver observer : observers) {
                    DisposableHelper.dispose(observer);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return get() <= 0;
        }
    }

    /**
     * The reference holds this source's disposable, which lets the coordinator dispose that source
     * through this observer.
     */
    static final class InnerObserver extends AtomicReference<Disposable2> implements SingleValueObserver {
        final ZipCoordinator parent;
        final int index;

        InnerObserver(ZipCoordinator parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void c(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            parent.innerSuccess(value, index);
        }

        @Override
        public void onError(Throwable error) {
            parent.innerError(error);
        }
    }
}

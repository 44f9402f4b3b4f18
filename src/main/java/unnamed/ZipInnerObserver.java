/*
 * One observer per source that reports to a shared coordinator passed in as an AtomicInteger and
 * cast to its real type in each method. setItem and complete work with LatestValuesCoordinator:
 * they store each source's newest value in its own slot and queue a copy of all values once every
 * slot has one. onNext works with ZipResultsCoordinator: it stores one result per slot, counts
 * down the coordinator, and the call that reaches zero applies the zipper. onError sends type 0 to
 * the first coordinator and every other type to the second.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference holds this source's Disposable2, stored in onSubscribe.
 */
public final class ZipInnerObserver extends AtomicReference<Disposable2> implements StreamObserver, StreamSubscriber {
    public final byte type;
    public final int index;
    /**
     * Its real runtime type must match the method being called, or the cast throws
     * ClassCastException.
     */
    public final AtomicInteger parent;
    public ZipInnerObserver(final AtomicInteger parent, final int index, final byte b) {
        this.type = b;
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void complete() {
        final LatestValuesCoordinator coordinator = (LatestValuesCoordinator) this.parent;
        final int index = this.index;
        boolean cancelOthers;
        synchronized (coordinator) {
            final Object[] latest = coordinator.latest;
            // When the coordinator's array is null the completion is ignored entirely, including
            // the drain.
            if (latest == null) {
                return;
            }
            // A source completing without any value ends the whole combination.
            cancelOthers = latest[index] == null;
            // The counter is skipped when cancelOthers is true; otherwise with 3 sources the third
            // completion makes completedCount 3, equal to the length, and sets done.
            if (cancelOthers || ++coordinator.completedCount == latest.length) {
                coordinator.done = true;
            }
        }
        // Cancelling and draining happen outside the coordinator's lock.
        if (cancelOthers) {
            coordinator.cancelSources();
        }
        coordinator.drain();
    }

    @Override
    public final void onNext(final Object o) {
        final ZipResultsCoordinator coordinator = (ZipResultsCoordinator) this.parent;
        final StreamSubscriber downstream = coordinator.downstream;
        final Object[] values = coordinator.values;
        if (values != null) {
            // With a null array the value is not stored, but the counter is still decremented.
            values[this.index] = o;
        }
        if (coordinator.decrementAndGet() == 0) {
            Object result;
            try {
                result = coordinator.zipper.apply(values);
                Objects.requireNonNull(result, "The zipper returned a null value");
            }
            catch (Throwable t) {
                // Fatal errors are rethrown first; any other error clears the values and goes to
                // downstream instead of a result.
                Exceptions.rethrowFatal(t);
                coordinator.values = null;
                downstream.onError(t);
                return;
            }
            // Values are cleared before the result is emitted, so the array is released either
            // way.
            coordinator.values = null;
            downstream.onNext(result);
        }
    }

    @Override
    public final void onSubscribe(final Disposable2 disposable2) {
        switch (this.type) {
            case 0: {
                DisposableHelper.setOnce(this, disposable2);
                return;
            }
            default: {
                DisposableHelper.setOnce(this, disposable2);
                return;
            }
        }
    }

    public final void onError(final Throwable t) {
        switch (this.type) {
            default: {
                ((ZipResultsCoordinator) this.parent).innerError(t, this.index);
                return;
            }
            case 0: {
                final LatestValuesCoordinator coordinator = (LatestValuesCoordinator) this.parent;
                // Cancelling and draining happen only when tryAdd returns true.
                if (coordinator.errors.tryAdd(t)) {
                    coordinator.cancelSources();
                    coordinator.drain();
                }
                return;
            }
        }
    }

    @Override
    public final void setItem(final Object o) {
        final LatestValuesCoordinator coordinator = (LatestValuesCoordinator) this.parent;
        final int index = this.index;
        int ready = 1;
        synchronized (coordinator) {
            final Object[] latest = coordinator.latest;
            if (latest == null) {
                return;
            }
            final Object previous = latest[index];
            final int active = coordinator.activeCount;
            int newActive;
            // activeCount grows only on a slot's first value. With 3 sources, values for slots 0
            // and 1 leave it at 2 and nothing is queued; the first value for slot 2 makes it 3,
            // and from then on every new value queues a snapshot.
            if (previous == null) {
                newActive = active + 1;
                coordinator.activeCount = newActive;
            }
            else {
                newActive = active;
            }
            latest[index] = o;
            if (newActive != latest.length) {
                ready = 0;
            }
            if (ready != 0) {
                // A clone is queued so later writes to latest do not change snapshots that are
                // waiting to be drained.
                coordinator.queue.offer(latest.clone());
            }
        }
        if (ready != 0) {
            // Draining happens after the lock is released, and only when a snapshot was queued.
            coordinator.drain();
        }
    }
}

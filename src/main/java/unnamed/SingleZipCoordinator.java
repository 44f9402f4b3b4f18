/*
 * Zips one value from each of several single-value sources. C holds one inner observer per
 * source; each stores its value and counts down, and the one that reaches zero applies the
 * zipper to all values. The first error disposes the other inner observers and ends the
 * downstream; the count drops to zero then, which is also what g() (disposed) reads.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleZipCoordinator extends AtomicInteger implements Disposable2 {
    public final SingleValueObserver downstream;
    public final MapperFunction zipper;
    public final Inner[] C;
    public Object[] values;

    public SingleZipCoordinator(SingleValueObserver downstream, int count, MapperFunction zipper) {
        super(count);
        this.downstream = downstream;
        this.zipper = zipper;
        this.values = new Object[count];
        this.C = new Inner[count];
        for (int i = 0; i < count; i++) {
            C[i] = new Inner(this, i);
        }
    }

    public final boolean g() {
        return get() <= 0;
    }

    @Override
    public final boolean isDisposed() {
        return g();
    }

    @Override
    public final void dispose() {
        if (getAndSet(0) > 0) {
            for (Inner inner : C) {
                DisposableHelper.dispose(inner);
            }
        }
    }

    public final void success(Object value, int index) {
        Object[] vals = values;
        if (vals != null) {
            vals[index] = value;
        }
        if (decrementAndGet() == 0) {
            Object result;
            try {
                result = Objects.requireNonNull(zipper.apply_2(values), "The zipper returned a null value");
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                downstream.onError(error);
                return;
            }
            values = null;
            downstream.onSuccess(result);
        }
    }

    // The error of the source at index: the others are disposed and the downstream ends.
    public final void a(Throwable error, int index) {
        if (getAndSet(0) <= 0) {
            ErrorLogger.onError(error);
            return;
        }
        for (int i = 0; i < C.length; i++) {
            if (i != index) {
                DisposableHelper.dispose(C[i]);
            }
        }
        values = null;
        downstream.onError(error);
    }

    /** Observer of one source; the reference holds that source's Disposable2. */
    public static final class Inner extends AtomicReference<Disposable2> implements SingleValueObserver {
        public final SingleZipCoordinator parent;
        public final int index;

        public Inner(SingleZipCoordinator parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public final void c(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onSuccess(Object value) {
            parent.success(value, index);
        }

        @Override
        public final void onError(Throwable error) {
            parent.a(error, index);
        }
    }
}

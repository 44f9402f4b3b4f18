/*
 * Holds any number of Disposable2s and disposes them together. Once disposed, anything added is
 * disposed at once. delete takes one out without disposing it; clear disposes the current ones but
 * keeps accepting new ones. kind 1 is the form a worker uses for its own tasks; both forms behave
 * alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class CompositeDisposable implements Disposable2 {
    public final byte kind;
    public LinkedHashSet<Disposable2> resources;
    public volatile boolean disposed;

    public CompositeDisposable(byte kind) {
        this.kind = kind;
    }

    public boolean add(Disposable2 d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new LinkedHashSet<>();
                    }
                    resources.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    /** add for an RxJava Disposable: it is held through a Disposable2 that forwards to it. */
    public boolean add(io.reactivex.disposables.Disposable d) {
        return add(new Disposable2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }

    public boolean remove(Disposable2 d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    public boolean delete(Disposable2 d) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            return !disposed && resources != null && resources.remove(d);
        }
    }

    public int size() {
        synchronized (this) {
            return disposed || resources == null ? 0 : resources.size();
        }
    }

    public void clear() {
        if (disposed) {
            return;
        }
        LinkedHashSet<Disposable2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = resources;
            resources = null;
        }
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinkedHashSet<Disposable2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            resources = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    // Every member is disposed even when one throws; the first failure is rethrown afterwards.
    public static void disposeAll(LinkedHashSet<Disposable2> set) {
        if (set == null) {
            return;
        }
        RuntimeException first = null;
        for (Disposable2 d : new ArrayList<>(set)) {
            try {
                d.dispose();
            } catch (RuntimeException e) {
                if (first == null) {
                    first = e;
                }
            }
        }
        if (first != null) {
            throw first;
        }
    }
}

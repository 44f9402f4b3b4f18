/*
 * Subscribes its one-value source once, on the first subscriber, and gives every subscriber, then
 * or later, the same value or error (Single.cache). Disposing a subscriber only stops its own
 * delivery; the load goes on for the others.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CachedLoader extends ImageLoader {
    public final CacheValue source;
    /**
     * Observers that came before the outcome; finish hands each of them the outcome once and then
     * empties the list.
     */
    private final List<SingleValueObserver> waiting = new ArrayList<>();
    /**
     * Read and set under the lock, so only the first execute call subscribes to source, even when
     * callers race.
     */
    private boolean started;
    private boolean done;
    private Object value;
    private Throwable error;

    public CachedLoader(CacheValue source) {
        this.source = source;
    }

    @Override
    public void execute(SingleValueObserver observer) {
        boolean subscribe;
        boolean added;
        Object result = null;
        Throwable failure = null;
        Disposable2 handle = new Disposable2() {
            volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                synchronized (CachedLoader.this) {
                    waiting.remove(observer);
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        // The handle is passed before the lock is taken, so an observer can dispose before it is
        // ever added to waiting.
        observer.c(handle);
        synchronized (this) {
            // Under the lock each caller either joins waiting or copies the stored outcome; done
            // is set by finish under this same lock, so no caller can fall between the two.
            added = !done;
            if (added) {
                waiting.add(observer);
                subscribe = !started;
                started = true;
            } else {
                subscribe = false;
                result = value;
                failure = error;
            }
        }
        // Subscribing after the lock is released keeps the source's work, and a finish that runs
        // at once inside it, out of the locked section.
        if (subscribe) {
            source.subscribe(new SingleValueObserver() {
                @Override
                public void c(Disposable2 disposable) {
                }

                @Override
                public void onSuccess(Object loaded) {
                    finish(loaded, null);
                }

                @Override
                public void onError(Throwable loadError) {
                    finish(null, loadError);
                }
            });
        }
        // An observer added to waiting gets the outcome from finish.
        if (added || handle.isDisposed()) return;
        // A late caller gets the stored error when there is one, else the stored value.
        if (failure != null) observer.onError(failure);
        else observer.onSuccess(result);
    }

    private void finish(Object result, Throwable failure) {
        List<SingleValueObserver> observers;
        // The waiting list is copied and cleared under the lock, so a dispose during delivery
        // cannot change the list being looped over.
        synchronized (this) {
            value = result;
            error = failure;
            done = true;
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (SingleValueObserver observer : observers) {
            if (failure != null) observer.onError(failure);
            else observer.onSuccess(result);
        }
    }
}

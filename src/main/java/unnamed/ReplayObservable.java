/*
 * Shares one subscription to the source among its observers once connected, keeping the values in
 * a buffer from bufferFactory: each new observer first gets every value kept so far, then the live
 * ones, then the end if the source has ended. reset forgets the connection and its buffer, so the
 * next connection starts the source afresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shares one upstream subscription among many observers and keeps its values in a list made by
 * bufferFactory. connection() lazily creates the shared Connection, and both subscribeActual and
 * connect go through it. connect subscribes the source to that Connection only on its first call.
 * reset drops the Connection, so the next subscribe or connect builds a new one with an empty
 * buffer. Inside a Connection, adding and removing observers and delivering signals all hold the
 * Connection's own lock.
 */
public final class ReplayObservable extends TaskOwner.Connectable {
    /** Keeps every value. */
    public static final CollectionSupplier DEFAULT_FACTORY = ArrayList::new;

    public final SubjectObservable source;
    public final CollectionSupplier bufferFactory;
    public Connection current;

    public ReplayObservable(SubjectObservable source, CollectionSupplier bufferFactory) {
        this.source = source;
        this.bufferFactory = bufferFactory;
    }

    public static ReplayObservable create(SubjectObservable source, CollectionSupplier bufferFactory) {
        return new ReplayObservable(source, bufferFactory);
    }

    /**
     * Synchronized on this ReplayObservable so concurrent callers share one Connection; a failing
     * bufferFactory surfaces as a RuntimeException wrapping its error.
     */
    private synchronized Connection connection() {
        if (this.current == null) {
            try {
                this.current = new Connection((List) this.bufferFactory.get());
            } catch (Exception error) {
                throw new RuntimeException(error);
            }
        }
        return this.current;
    }

    @Override
    public void subscribeActual(Observer observer) {
        connection().add(observer);
    }

    @Override
    public void connect(Consumer3 onConnect) {
        Connection conn = connection();
        boolean first;
        // Reading and setting connected under the Connection's lock means only one caller ever
        // sees first as true.
        synchronized (conn) {
            first = !conn.connected;
            conn.connected = true;
        }
        // onConnect gets the Connection on every call, before the source is subscribed; a second
        // connect still calls onConnect but does not subscribe the source again.
        onConnect.accept(conn);
        if (first) {
            this.source.onResult(conn);
        }
    }

    @Override
    public synchronized void reset() {
        this.current = null;
    }

    /**
     * The AtomicReference holds the upstream disposable, set once through onSubscribe and disposed
     * by dispose.
     */
    public static final class Connection extends AtomicReference<Disposable2> implements Observer, Disposable2 {
        public final List values;
        public final List<Inner> observers = new ArrayList<>();
        public boolean connected;
        public boolean done;
        public Throwable error;

        public Connection(List values) {
            this.values = values;
        }

        // Replays under the lock so that no value is missed or passed twice.
        public synchronized void add(Observer observer) {
            Inner inner = new Inner(this, observer);
            observer.onSubscribe(inner);
            for (Object value : this.values) {
                // An observer may dispose itself from onNext, so disposal is checked before each
                // replayed value and again before the terminal signal.
                if (inner.disposed) {
                    return;
                }
                observer.onNext(value);
            }
            if (inner.disposed) {
                return;
            }
            if (this.done) {
                if (this.error != null) {
                    observer.onError(this.error);
                } else {
                    observer.onComplete();
                }
                return;
            }
            // Only an observer that has not ended is registered for live values; one that arrived
            // after done got the terminal signal above instead.
            this.observers.add(inner);
        }

        public synchronized void remove(Inner inner) {
            this.observers.remove(inner);
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public synchronized void onNext(Object value) {
            if (this.done) {
                return;
            }
            this.values.add(value);
            // Iterates over a copy because an observer disposing itself here removes itself from
            // observers on the same thread, since the lock is reentrant.
            for (Inner inner : new ArrayList<>(this.observers)) {
                if (!inner.disposed) {
                    inner.downstream.onNext(value);
                }
            }
        }

        @Override
        public synchronized void onError(Throwable error) {
            if (this.done) {
                // A second error is passed to ErrorLogger instead of reaching the observers again.
                ErrorLogger.onError(error);
                return;
            }
            this.done = true;
            this.error = error;
            List<Inner> all = new ArrayList<>(this.observers);
            // Observers are cleared before delivery, so none stays registered after the end, and
            // removals made during delivery only touch the emptied list.
            this.observers.clear();
            for (Inner inner : all) {
                if (!inner.disposed) {
                    inner.downstream.onError(error);
                }
            }
        }

        @Override
        public synchronized void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            List<Inner> all = new ArrayList<>(this.observers);
            this.observers.clear();
            for (Inner inner : all) {
                if (!inner.disposed) {
                    inner.downstream.onComplete();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    static final class Inner implements Disposable2 {
        public final Connection parent;
        public final Observer downstream;
        public volatile boolean disposed;

        Inner(Connection parent, Observer downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // The disposed flag makes dispose idempotent, so remove runs at most once per Inner.
            if (!this.disposed) {
                this.disposed = true;
                this.parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}

/*
 * Shares one connection to a Connectable source among all its observers, counting them in the
 * current SubscriberTask. The first observer connects the source; when the last one leaves, the
 * connection is dropped after timeout (at once when timeout is 0) unless a new observer arrives
 * in the meantime. A source that ends drops the connection at once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TaskOwner extends SubjectObservable {
    public final Connectable source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public SubscriberTask connection;

    public TaskOwner(Connectable source, long timeout, TimeUnit unit, Scheduler2 scheduler) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /** Drops the connection as soon as the last observer leaves. */
    public TaskOwner(Connectable source) {
        this(source, 0L, TimeUnit.NANOSECONDS, null);
    }

    @Override
    public void subscribeActual(Observer observer) {
        SubscriberTask conn;
        boolean connect = false;
        synchronized (this) {
            conn = connection;
            if (conn == null) {
                conn = new SubscriberTask(this);
                connection = conn;
            }
            long count = conn.count;
            // A returning observer stops the pending disconnect.
            if (count == 0L && conn.holder != null) {
                conn.holder.dispose();
            }
            conn.count = count + 1;
            if (!conn.finished) {
                connect = true;
                conn.finished = true;
            }
        }
        ShortNameObserver downstream = observer instanceof ShortNameObserver ? (ShortNameObserver) observer : new Subscriber(observer);
        source.onResult(new RefCountedObserver(downstream, this, conn));
        if (connect) {
            source.connect(conn);
        }
    }

    // The source ended for one observer: the connection goes once the last one has left.
    public void terminated(SubscriberTask conn) {
        synchronized (this) {
            if (connection == conn) {
                if (conn.holder != null) {
                    conn.holder.dispose();
                    conn.holder = null;
                }
                if (--conn.count == 0) {
                    connection = null;
                    source.reset();
                }
            }
        }
    }

    // The disconnect delay has passed with no observer left.
    public void execute(SubscriberTask conn) {
        synchronized (this) {
            if (conn.count == 0 && conn == connection) {
                connection = null;
                Object connected = conn.get();
                DisposableHelper.dispose(conn);
                if (connected == null) {
                    // Not connected yet: the connect callback resets the source when it arrives.
                    conn.cancelled = true;
                } else {
                    source.reset();
                }
            }
        }
    }

    // A source that starts only when connected; connect hands the Disposable2 of the connection
    // to onConnect, and reset makes the source ready for a fresh connection.
    public abstract static class Connectable extends SubjectObservable {
        public abstract void connect(Consumer3 onConnect);

        public abstract void reset();
    }
}

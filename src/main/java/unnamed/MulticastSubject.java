/*
 * A stream that values are pushed into: onNext hands a value to every observer subscribed at that
 * moment, onComplete and onError end them. Observers subscribed later see only later values.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shares one observer list between the subject and the Link objects that subscribing creates, so a
 * disposed Link takes itself out of the list. The done flag stops further values, and failure
 * keeps a terminal error so that observers subscribing after the end get that error at once, or
 * completion if there was none.
 */
public final class MulticastSubject extends SubjectObservable {
    /**
     * Iteration walks a snapshot, so a Link disposed during delivery is removed without disturbing
     * the loop.
     */
    public final CopyOnWriteArrayList<Link> observers = new CopyOnWriteArrayList<>();
    public volatile boolean done;
    private volatile Throwable failure;

    public void onNext(Object value) {
        if (done) {
            return;
        }
        for (Link link : observers) {
            if (!link.disposed) {
                link.observer.onNext(value);
            }
        }
    }

    public void onError(Throwable error) {
        if (done) {
            // A second terminal error goes to ErrorLogger rather than to observers that are
            // already finished.
            ErrorLogger.onError(error);
            return;
        }
        // failure is written before the volatile done, so a subscriber that reads done as true
        // also sees the error.
        failure = error;
        done = true;
        for (Link link : observers) {
            if (!link.disposed) {
                link.observer.onError(error);
            }
        }
        observers.clear();
    }

    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        for (Link link : observers) {
            if (!link.disposed) {
                link.observer.onComplete();
            }
        }
        observers.clear();
    }

    @Override
    public void subscribeActual(Observer observer) {
        Link link = new Link(this, observer);
        observer.onSubscribe(link);
        if (done) {
            Throwable e = failure;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
            return;
        }
        observers.add(link);
        // An observer that disposed inside onSubscribe had its remove run before this add, so the
        // add is undone here.
        if (link.disposed) {
            observers.remove(link);
        }
    }

    /** One subscribed observer; disposing it unsubscribes it. */
    public static final class Link implements Disposable2 {
        public final MulticastSubject parent;
        public final Observer observer;
        public volatile boolean disposed;

        public Link(MulticastSubject parent, Observer observer) {
            this.parent = parent;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            parent.observers.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

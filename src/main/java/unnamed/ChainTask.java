/*
 * A queued task that, when run, subscribes to a Publisher for the observer: it asks for count
 * items and passes them, the error or the completion on. Disposing the handle the observer gets
 * cancels the Publisher's subscription.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ChainTask implements Runnable {
    public final ResultObserver2 observer;
    public final Publisher publisher;
    public final int count;

    public ChainTask(ResultObserver2 observer, Publisher publisher, int count) {
        this.observer = observer;
        this.publisher = publisher;
        this.count = count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        publisher.subscribe(new Subscriber<Object>() {
            @Override
            public void onSubscribe(Subscription subscription) {
                observer.onSubscribe(new Disposable2() {
                    private volatile boolean disposed;

                    @Override
                    public void dispose() {
                        disposed = true;
                        subscription.cancel();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
                subscription.request(count);
            }

            @Override
            public void onNext(Object item) {
                observer.onNext(item);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}

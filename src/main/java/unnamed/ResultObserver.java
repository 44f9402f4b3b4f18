/*
 * Callbacks for a stream observer that receives a CancellableSubscriber when subscribed.
 */
package unnamed;

public interface ResultObserver {
    void onComplete();

    void onError(final Throwable p0);

    void onNext(final Object p0);

    void onSubscribe(final CancellableSubscriber p0);
}

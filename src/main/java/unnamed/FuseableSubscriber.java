/*
 * Receives a stream with backpressure: its UpstreamSubscription first, then at most as many
 * values as it requested, then onError or onComplete once.
 */
package unnamed;

public interface FuseableSubscriber {
    void onSubscribe(UpstreamSubscription subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}

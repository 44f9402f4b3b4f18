/*
 * Maps each upstream value to a CompletionSource and subscribes to that source. The downstream
 * completes once the pending count, which rises by one for each mapped source, drains to zero, and
 * it fails on the first error. The inherited AtomicInteger value is that count, the ErrorHolder
 * delivers the terminal event, and the DisposableGroup holds the inner subscriptions so that
 * dispose and onError cancel them together.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapSubscriber extends AtomicInteger implements FuseableSubscriber, Disposable2 {
    public final SingleObserver downstream;
    public final ValueMapper mapper;
    public final ErrorHolder errors;
    public final DisposableGroup arbiter;
    public final int requestLimit;
    public volatile boolean cancelled;
    public UpstreamSubscription upstream;

    public FlatMapSubscriber(
            final SingleObserver downstream,
            final ValueMapper mapper
    ) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new ErrorHolder();
        this.arbiter = new DisposableGroup((byte) 0);
        this.requestLimit = Integer.MAX_VALUE;

        // The count starts at one for the upstream itself; two mapped values raise it to three,
        // and three onComplete calls are then needed before the downstream is terminated.
        lazySet(1);
    }

    @Override
    public void onNext(final Object value) {
        CompletionSource source;

        try {
            // A throwing mapper cancels the upstream and is reported through onError; fatal
            // throwables are rethrown first.
            source = (CompletionSource) mapper.apply(value);
        } catch (Throwable t) {
            Exceptions.rethrowFatal(t);
            upstream.cancel();
            onError(t);
            return;
        }

        getAndIncrement();

        final ResultSubscriber2 observer = new ResultSubscriber2(this, (byte) 1);
        // Sources that arrive after cancellation, or that the group refuses, are never subscribed.
        if (!cancelled && arbiter.add(observer)) {
            source.subscribe(observer);
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        // The teardown runs only when tryAdd returns true.
        if (errors.tryAdd(throwable)) {
            cancelled = true;
            upstream.cancel();
            arbiter.dispose();
            errors.terminate(downstream);
        }
    }

    @Override
    public void onComplete() {
        if (decrementAndGet() == 0) {
            errors.terminate(downstream);
        } else if (requestLimit != Integer.MAX_VALUE) {
            upstream.request(1);
        }
    }

    @Override
    public void dispose() {
        cancelled = true;
        upstream.cancel();
        arbiter.dispose();
        errors.clear();
    }

    @Override
    public boolean isDisposed() {
        return arbiter.disposed;
    }

    @Override
    public void onSubscribe(final UpstreamSubscription s) {
        // requestLimit is fixed at Integer.MAX_VALUE, so the upstream is asked for an unbounded
        // Long.MAX_VALUE, after the downstream has received this object as its handle.
        if (SubscriptionValidator.validateSubscription(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
            int requestValue = requestLimit;
            if (requestValue == Integer.MAX_VALUE) {
                s.request(Long.MAX_VALUE);
            } else {
                s.request(requestValue);
            }
        }
    }
}

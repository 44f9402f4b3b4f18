/*
 * Forwards upstream items while the predicate accepts them and completes on the first rejected
 * item, disposing upstream at that point. The done flag stops any later signals, and a late error
 * goes to ErrorLogger instead of downstream.
 */
package unnamed;

public final class FilterSubscriber implements Observer, Disposable2 {
    public final Observer downstream;
    public Disposable2 upstream;
    public final ValuePredicate predicate;
    public boolean done;

    @Override
    public final void onSubscribe(Disposable2 i) {
        if (DisposableHelper.validate(upstream, i)) {
            this.upstream = i;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            ErrorLogger.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public final void onNext(Object v) {
        if (done) {
            return;
        }
        boolean b;
        try {
            b = predicate.test(v);
        } catch (Throwable e) {
            // Fatal errors propagate; any other predicate failure disposes upstream and ends the
            // stream with that error.
            Exceptions.rethrowFatal(e);
            upstream.dispose();
            onError(e);
            return;
        }
        if (b) {
            downstream.onNext(v);
        } else {
            // With a predicate of x < 3, the items 1, 2, 5, 1 emit 1 and 2, then 5 completes the
            // stream and the final 1 is ignored.
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }
    }

    public FilterSubscriber(Observer observer, ValuePredicate predicate) {
        downstream = observer;
        this.predicate = predicate;
    }
}

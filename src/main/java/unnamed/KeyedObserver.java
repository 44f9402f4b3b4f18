/*
 * The observer SubscribeOperator puts in front of each downstream observer. The upstream emits
 * keys (names of changed entries); only those equal to key reach the downstream. When sticky, the
 * downstream also gets key once as soon as it is subscribed, so it starts from the current state
 * instead of waiting for the first change. Errors, completion and disposal pass straight through.
 */
package unnamed;

public final class KeyedObserver implements Observer, Disposable2 {
    public final Observer downstream;
    public final String key;
    public final boolean sticky;
    public Disposable2 upstream;

    public KeyedObserver(Observer downstream, String key, boolean sticky) {
        this.downstream = downstream;
        this.key = key;
        this.sticky = sticky;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
            if (this.sticky && !disposable.isDisposed()) {
                this.downstream.onNext(this.key);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (this.key.equals(value)) {
            this.downstream.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}

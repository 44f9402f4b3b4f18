/*
 * Waits for the one value or error of a Single: the latch opens when either arrives. Setting
 * cancelled before the subscription arrives disposes it at once.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class BlockingResultObserver extends CountDownLatch implements io.reactivex.SingleObserver<Object> {
    public Object value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingResultObserver(int count) {
        super(count);
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }
}

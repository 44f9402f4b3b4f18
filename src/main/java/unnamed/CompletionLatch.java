/*
 * Lets a thread wait for a Completable: await blocks until onComplete or onError arrived (count
 * signals in all); error keeps the failure, if any. An interrupted wait returns early with the
 * thread's interrupt flag set again.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatch implements CompletableObserver {
    public final CountDownLatch latch;
    public Disposable upstream;
    public Throwable error;

    public CompletionLatch(int count) {
        this.latch = new CountDownLatch(count);
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void onComplete() {
        latch.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        latch.countDown();
    }

    public void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            if (upstream != null) {
                upstream.dispose();
            }
            Thread.currentThread().interrupt();
        }
    }
}

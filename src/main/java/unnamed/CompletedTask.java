/*
 * A CompletableTask that completes at once when subscribed.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * One shared instance serves every subscriber: subscribeActual gives an empty disposable and
 * signals onComplete at once, on the subscribing thread.
 */
public final class CompletedTask extends CompletableTask {
    public static final CompletedTask INSTANCE = new CompletedTask();

    private CompletedTask() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}

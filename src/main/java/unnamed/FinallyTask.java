/*
 * A completion source that runs an action once it is over (kind 2): after its completion or
 * error is passed on, or when it is disposed, like doFinally. The action may be a Runnable,
 * ThrowingRunnable or RxJava Action; what it throws is reported as doFinally does.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class FinallyTask extends CompletableTask {
    public final CompletableSource source;
    public final Object action;
    public final byte kind;

    public FinallyTask(CompletableSource source, Object action, byte kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(this.source).doFinally(() -> ErrorObservable.run(this.action)).subscribe(observer);
    }
}

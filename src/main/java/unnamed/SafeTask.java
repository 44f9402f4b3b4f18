/*
 * A completion source whose error is dropped: it completes when the source completes or fails.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class SafeTask extends CompletableTask {
    public final CompletableSource source;

    public SafeTask(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(this.source).onErrorComplete().subscribe(observer);
    }
}

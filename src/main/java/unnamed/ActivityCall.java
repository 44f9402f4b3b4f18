/*
 * The work a MediaCallHandler prepares (prepare): it completes when the handler's audio
 * observable for the given setting gives its value, or fails with that observable's error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;

public final class ActivityCall extends Completable {
    public final SingleSource source;

    public ActivityCall(SingleSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromSingle(source).subscribe(observer);
    }
}

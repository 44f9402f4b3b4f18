/*
 * A completion source that completes once onComplete is called: subscribers before that wait,
 * later ones complete at once.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.subjects.CompletableSubject;

public final class Operation2 extends CompletableTask {
    private final CompletableSubject subject = CompletableSubject.create();

    public void onComplete() {
        subject.onComplete();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        subject.subscribe(observer);
    }
}

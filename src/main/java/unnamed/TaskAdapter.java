/*
 * A completion source seen as a CompletableTask: it completes or fails as the source does.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class TaskAdapter extends CompletableTask {
    public final CompletableSource source;

    public TaskAdapter(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(observer);
    }
}

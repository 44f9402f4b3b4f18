/*
 * Whether the newest history of a conversation has been loaded. subscribe follows a load: when
 * it completes, the state is complete; a failed load is logged and leaves it incomplete, so a
 * later load can be followed.
 */
package unnamed;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

public final class HistoryLoadState implements CompletableObserver {
    private volatile boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public void subscribe(CompletableSource load) {
        load.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
        complete = true;
    }

    @Override
    public void onError(Throwable error) {
        Log.w("HistoryLoadState", "History load failed", error);
    }
}

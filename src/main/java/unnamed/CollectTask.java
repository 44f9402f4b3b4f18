/*
 * A queued task that collects into a map: when run, the collector is applied to the map, and the
 * observer gets the result (completion alone when it is null) or the error the collector threw.
 * count is the number of items the subscription asked for; extra is kept for the caller.
 */
package unnamed;

import java.util.Map;

public final class CollectTask implements Runnable {
    public final ResultObserver2 observer;
    public final Consumer2 collector;
    public final int count;
    public final Map map;
    public final Object extra;

    public CollectTask(ResultObserver2 observer, Consumer2 collector, int count, Map map, Object extra) {
        this.observer = observer;
        this.collector = collector;
        this.count = count;
        this.map = map;
        this.extra = extra;
    }

    @Override
    public final void run() {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        Object result;
        try {
            result = collector.apply(map);
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            observer.onError(error);
            return;
        }
        if (result != null) {
            observer.onNext(result);
        }
        observer.onComplete();
    }
}

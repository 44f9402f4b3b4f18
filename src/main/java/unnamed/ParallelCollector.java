/*
 * Merges a list of streams (kind 4): collect subscribes to them on the scheduler, at most
 * maxConcurrency at a time, and gives their items as they come.
 */
package unnamed;

import java.util.List;

public final class ParallelCollector {
    public final List<io.reactivex.ObservableSource<Object>> sources;
    public final byte kind;

    public ParallelCollector(List sources, byte kind) {
        this.sources = sources;
        this.kind = kind;
    }

    public final io.reactivex.Observable<Object> collect(io.reactivex.Scheduler scheduler, int maxConcurrency) {
        return io.reactivex.Observable.merge(io.reactivex.Observable.fromIterable(sources), maxConcurrency).subscribeOn(scheduler);
    }
}

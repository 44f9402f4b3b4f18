/*
 * Maps a call update to the call it is about, as the one-value stream that the concatMap taking
 * it (MappedObservable kind 1) passes on.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ObservableMapFunction implements Function<Object, Object> {
    public static final ObservableMapFunction INSTANCE = new ObservableMapFunction();

    @Override
    public Object apply(Object update) {
        return io.reactivex.Observable.just((CallSession) update);
    }
}

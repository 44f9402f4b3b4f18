/*
 * Maps a call update to the call it is about.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ObservableMapFunction implements Function<Object, Object> {
    public static final ObservableMapFunction INSTANCE = new ObservableMapFunction();

    @Override
    public Object apply(Object update) {
        return (CallSession) update;
    }
}

/*
 * Maps a placed call to its call id.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class SingleMapFunction implements Function<Object, Object> {
    public static final SingleMapFunction INSTANCE = new SingleMapFunction();

    @Override
    public Object apply(Object call) {
        return ((CallSession) call).callId;
    }
}

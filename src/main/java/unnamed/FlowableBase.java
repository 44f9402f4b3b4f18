/*
 * Base of the app's RxJava Flowables. BUFFER_SIZE is how many values an operator queues by
 * default before its subscriber requests them: RxJava's buffer size (128 unless the
 * rx2.buffer-size property sets it).
 */
package unnamed;

public abstract class FlowableBase extends io.reactivex.Flowable<Object> {
    public static final int BUFFER_SIZE = io.reactivex.Flowable.bufferSize();
}

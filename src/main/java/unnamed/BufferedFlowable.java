/*
 * Passes a Publisher's values on, keeping those its subscriber has not requested yet in an
 * unbounded queue (onBackpressureBuffer), so a slow subscriber loses none.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class BufferedFlowable extends FlowableBase {
    public final Publisher<Object> source;

    public BufferedFlowable(Publisher source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.Flowable.fromPublisher(source).onBackpressureBuffer().subscribe(subscriber);
    }
}

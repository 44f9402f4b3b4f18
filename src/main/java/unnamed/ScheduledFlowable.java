/*
 * Delivers a Publisher's values on a scheduler; kind says how:
 * 1 - in order, one at a time on one worker of the scheduler, queuing up to bufferSize values
 *     (observeOn); an error is delivered after the values queued before it.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ScheduledFlowable extends FlowableBase {
    public final Publisher<Object> source;
    public final io.reactivex.Scheduler scheduler;
    public final int bufferSize;
    public final byte kind;

    public ScheduledFlowable(Publisher source, io.reactivex.Scheduler scheduler, int bufferSize, byte kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        io.reactivex.Flowable.fromPublisher(source).observeOn(scheduler, true, bufferSize).subscribe(subscriber);
    }
}

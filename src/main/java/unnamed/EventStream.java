/*
 * A Flowable of events published by the app's services: each event given to onNext goes to the
 * subscribers at that time; nothing is replayed to later ones. A subscriber that has not requested
 * an event gets a MissingBackpressureException, so subscribers buffer or observe it through an
 * operator that does.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.processors.PublishProcessor;

public class EventStream extends FlowableBase {
    private final PublishProcessor<Object> processor = PublishProcessor.create();

    public void onNext(Object event) {
        processor.onNext(event);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        processor.subscribe(subscriber);
    }
}

/*
 * A Publisher of events (an EventStream) seen as an RxJava Observable (kind 6), so the
 * completion operators can follow it: each event is passed on, and so are its end and error.
 * flatMapTask maps every event to a completion source and completes once the stream and all of
 * them have.
 */
package unnamed;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Observer;

public final class StreamAdapter extends io.reactivex.Observable<Object> {
    public final Publisher source;
    public final byte kind;

    public StreamAdapter(Publisher source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Flowable.fromPublisher((Publisher<Object>) this.source).toObservable().subscribe(observer);
    }

    /** The events mapped through mapper to completion sources, all followed at once (flatMapCompletable). */
    public final CompletableTask flatMapTask(Object mapper) {
        return new CompletableOperator(this, mapper, (byte) 6);
    }
}

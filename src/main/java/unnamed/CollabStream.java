/*
 * One stream of collaborative-document events, as the editor screen consumes it: filter keeps the
 * events a Handler3 accepts, map turns each through a function, observeOn delivers on a scheduler,
 * and subscribe hands events and the error to two consumers and returns the handle that stops
 * it. The events themselves come from the daemon's subjects (CollabEvents).
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CollabStream {
    public final io.reactivex.Observable<Object> source;

    @SuppressWarnings("unchecked")
    public CollabStream(io.reactivex.Observable<?> source) {
        this.source = (io.reactivex.Observable<Object>) source;
    }

    public final CollabStream filter(Handler3 predicate) {
        return new CollabStream(source.filter(predicate::test));
    }

    /** A null result of the function ends the stream with an error. */
    public final CollabStream map(Consumer2 function) {
        return new CollabStream(source.map(function::apply));
    }

    public final CollabStream observeOn(ExecutorFactory scheduler) {
        return new CollabStream(source.observeOn(io.reactivex.schedulers.Schedulers.from(scheduler::schedule)));
    }

    public final Disposable2 subscribe(Consumer3 onNext, Consumer3 onError) {
        io.reactivex.disposables.Disposable subscription = source.subscribe(onNext::accept, onError::accept);
        AtomicReference<Disposable2> handle = new AtomicReference<>();
        DisposableHelper.set(handle, subscription);
        return handle.get();
    }
}

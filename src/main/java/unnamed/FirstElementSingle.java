/*
 * The first value of a stream as a single result: the observer gets that value and completion,
 * or completion alone when the stream ends empty, or its error. observeOn delivers on a scheduler.
 */
package unnamed;

/**
 * Adapts RxJava's firstElement Maybe to the app's Observer. A success turns into onNext followed
 * by onComplete, an empty source gives only onComplete, and an error passes straight through. If a
 * scheduler is set, delivery goes through an RxJava scheduler built from scheduler::schedule.
 * Downstream receives a Disposable2 that forwards dispose and isDisposed to the Maybe's upstream
 * disposable.
 */
public final class FirstElementSingle extends AsyncResult {
    public final io.reactivex.Observable<?> source;
    public final ExecutorFactory scheduler;

    public FirstElementSingle(io.reactivex.Observable<?> source) {
        // A null scheduler means events are delivered on whatever thread the Maybe emits them.
        this(source, null);
    }

    public FirstElementSingle(io.reactivex.Observable<?> source, ExecutorFactory scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public final FirstElementSingle observeOn(ExecutorFactory scheduler) {
        // The receiver is left unchanged; the copy shares the same source but has the new
        // scheduler.
        return new FirstElementSingle(source, scheduler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(Observer observer) {
        io.reactivex.Maybe<?> first = source.firstElement();
        if (scheduler != null) {
            // schedule is used as the Executor that Schedulers.from wraps.
            first = first.observeOn(io.reactivex.schedulers.Schedulers.from(scheduler::schedule));
        }
        ((io.reactivex.Maybe<Object>) first).subscribe(new io.reactivex.MaybeObserver<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable upstream) {
                observer.onSubscribe(new Disposable2() {
                    @Override
                    public void dispose() {
                        upstream.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return upstream.isDisposed();
                    }
                });
            }

            @Override
            public void onSuccess(Object value) {
                // The value and completion are sent one after the other, so downstream always sees
                // completion after a value.
                observer.onNext(value);
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}

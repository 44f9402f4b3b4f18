/*
 * Passes on only the source values the predicate accepts. A predicate that throws disposes the
 * source and ends the stream with that error.
 */
package unnamed;

/**
 * Filters a SubjectObservable: each subscription wraps the downstream observer in a FilterObserver
 * attached to the source. FilterObserver forwards only the values the predicate accepts and passes
 * on at most one terminal signal. Its done flag drops values and completion after the end, while a
 * later error goes to ErrorLogger instead.
 */
public final class FilteredObservable extends SubjectObservable {
    public final SubjectObservable source;
    public final ValuePredicate predicate;

    public FilteredObservable(SubjectObservable source, ValuePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // Each subscriber gets its own FilterObserver, so done and upstream are kept per
        // subscription.
        this.source.onResult(new FilterObserver(observer, this.predicate));
    }

    static final class FilterObserver implements Observer, Disposable2 {
        public final Observer downstream;
        public final ValuePredicate predicate;
        public Disposable2 upstream;
        public boolean done;

        FilterObserver(Observer downstream, ValuePredicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // Only a disposable that validate accepts is kept; downstream receives this observer
            // as its handle, so disposing it reaches the source through dispose below.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            if (this.done) {
                return;
            }
            boolean passes;
            try {
                passes = this.predicate.test(value);
            } catch (Throwable error) {
                // Fatal errors are rethrown; any other error disposes the source first so no more
                // values arrive, then onError sets done and ends the stream.
                Exceptions.rethrowFatal(error);
                this.upstream.dispose();
                onError(error);
                return;
            }
            if (passes) {
                this.downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (this.done) {
                ErrorLogger.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}

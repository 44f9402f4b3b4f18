/*
 * A stream that hands each value of its source to a Consumer3 before passing it on (kind 2, made
 * by TaggedDelegate apply variant 19 with the codec query of a media preference screen). A
 * consumer that throws disposes the source and ends the stream with that error.
 */
package unnamed;

public final class MappedQuery extends SubjectObservable {
    public final SubjectObservable source;
    public final Consumer3 consumer;
    public final byte kind;

    public MappedQuery(SubjectObservable source, Consumer3 consumer, byte kind) {
        this.source = source;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        source.onResult(new PeekObserver(observer, consumer));
    }

    static final class PeekObserver implements Observer {
        final Observer downstream;
        final Consumer3 consumer;
        Disposable2 upstream;
        boolean done;

        PeekObserver(Observer downstream, Consumer3 consumer) {
            this.downstream = downstream;
            this.consumer = consumer;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            upstream = disposable;
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object value) {
            if (done) {
                return;
            }
            try {
                consumer.accept(value);
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                upstream.dispose();
                onError(error);
                return;
            }
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                ErrorLogger.onError(error);
                return;
            }
            done = true;
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}

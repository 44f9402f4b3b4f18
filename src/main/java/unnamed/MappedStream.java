/*
 * A stream made from a source and a Consumer2 mapper; kind fixes how.
 * - 1: source is a stream; each of its values goes on through the mapper.
 * - 2: source is a stream; each value is mapped to a stream (a SubjectObservable) and the values
 *   of all of them are merged, at most maxConcurrency at a time (flatMap).
 * - 5: source is a single value (a SingleValueSource); the value is mapped to a stream, whose values and end
 *   are handed on.
 * A mapper that throws or returns null ends the stream with that error.
 */
package unnamed;

public final class MappedStream extends SubjectObservable {
    public final Object source;
    public final Consumer2 mapper;
    public final byte kind;
    public final int maxConcurrency;

    public MappedStream(Object source, Consumer2 mapper, byte kind) {
        this(source, mapper, kind, Integer.MAX_VALUE);
    }

    public MappedStream(Object source, Consumer2 mapper, byte kind, int maxConcurrency) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
        this.maxConcurrency = maxConcurrency;
    }

    /** Maps each value of this stream to a stream and merges their values. */
    public final MappedStream flatMap(Consumer2 mapper, int maxConcurrency) {
        return new MappedStream(this, mapper, (byte) 2, maxConcurrency);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 1:
                ((SubjectObservable) source).onResult(new MapObserver(observer, mapper));
                return;
            case 2:
                ((SubjectObservable) source).onResult(new InnerZipper(observer, mapper, maxConcurrency));
                return;
            default:
                ((SingleValueSource) source).j(new SingleToStream(observer, mapper));
        }
    }

    static Object mapped(Consumer2 mapper, Object value) throws Exception {
        Object result = mapper.apply(value);
        if (result == null) {
            throw new NullPointerException("The mapper function returned a null value.");
        }
        return result;
    }

    static final class MapObserver implements Observer {
        final Observer downstream;
        final Consumer2 mapper;
        Disposable2 upstream;
        boolean done;

        MapObserver(Observer downstream, Consumer2 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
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
            Object result;
            try {
                result = mapped(mapper, value);
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                upstream.dispose();
                onError(error);
                return;
            }
            downstream.onNext(result);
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

    /** Takes the single value, maps it to a stream and passes that stream's signals on. */
    static final class SingleToStream implements SingleValueObserver, Observer, Disposable2 {
        final Observer downstream;
        final Consumer2 mapper;
        volatile Disposable2 current;
        volatile boolean disposed;

        SingleToStream(Observer downstream, Consumer2 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void c(Disposable2 disposable) {
            current = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(Object value) {
            SubjectObservable stream;
            try {
                stream = (SubjectObservable) mapped(mapper, value);
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                downstream.onError(error);
                return;
            }
            if (!disposed) {
                stream.onResult(this);
            }
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            current = disposable;
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable2 d = current;
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

/*
 * Base of the app's value streams. onResult subscribes an Observer; subclasses do the work in
 * subscribeActual, which completes at once unless overridden. A failure thrown by
 * subscribeActual is reported and rethrown as the cause of a NullPointerException, as the
 * observer can no longer be told of it.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class SubjectObservable implements ResultCallback2 {

    // Emits 0L once after the delay on the given scheduler, then completes.
    public static SubjectObservable timer(long delay, TimeUnit unit, ExecutorFactory scheduler) {
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new Timer(Math.max(0L, delay), unit, scheduler);
    }

    /**
     * Hands source to combiner once, on the scheduler, as soon as the stream is subscribed (the
     * second value is the timer's 0L); the stream gives combiner's result and completes.
     * TaggedDispatcher kind 13 builds it over a configuration's preset source, on its presenter's
     * scheduler, with a combiner that keeps the presenter and the presets.
     */
    public static SubjectObservable wrap(Object source, ExecutorFactory scheduler, PairCombiner combiner) {
        return timer(0L, TimeUnit.MILLISECONDS, scheduler).map(tick -> combiner.apply(source, tick));
    }

    /** A stream that gives value and completes. */
    public static SubjectObservable just(Object value) {
        return new RxSourceObservable(io.reactivex.Observable.just(value));
    }

    @Override
    public final void onResult(Observer observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            ErrorLogger.onError(error);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(error);
            throw npe;
        }
    }

    public void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    // Passes each value on through the mapper.
    public final MappedStream map(Consumer2 mapper) {
        Objects.requireNonNull(mapper, "mapper is null");
        return new MappedStream(this, mapper, (byte) 1);
    }

    // Passes on only the values the predicate accepts.
    public final SubjectObservable filter(ValuePredicate predicate) {
        Objects.requireNonNull(predicate, "predicate is null");
        return new FilteredObservable(this, predicate);
    }

    // Delivers the observer on the scheduler's worker, in order.
    public final SubjectObservable observeOn(ExecutorFactory scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ContentDispatcher(this, scheduler, BufferSizes.DEFAULT, (byte) 0);
    }

    // Passes an item on only once the timeout has passed without a newer one.
    public final DelayedSubscribeTask debounce(long timeout, TimeUnit unit, Scheduler2 scheduler) {
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new DelayedSubscribeTask(this, timeout, unit, scheduler);
    }

    /**
     * Passes the first value at once, then at most one value per timeout: the newest one that came
     * during the window, on the scheduler. With emitLast, a value still held when the source
     * completes is passed before the completion.
     */
    public final SubjectObservable throttleLatest(long timeout, TimeUnit unit, Scheduler2 scheduler, boolean emitLast) {
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ThrottleLatest(this, timeout, unit, scheduler, emitLast);
    }

    // Hands each value to onNext and an error to onError; the returned handle stops the stream.
    public final Disposable2 subscribe(Consumer3 onNext, Consumer3 onError) {
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        ConsumerObserver observer = new ConsumerObserver(onNext, onError);
        onResult(observer);
        return observer;
    }

    /**
     * The stream's first value, after which the stream is stopped; a stream that completes
     * without a value ends with a NoSuchElementException.
     */
    public final CacheValue firstItem() {
        SubjectObservable source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                source.onResult(new Observer() {
                    Disposable2 upstream;
                    boolean done;

                    @Override
                    public void onSubscribe(Disposable2 disposable) {
                        upstream = disposable;
                        observer.c(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        if (done) return;
                        done = true;
                        upstream.dispose();
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done) return;
                        done = true;
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (done) return;
                        done = true;
                        observer.onError(new java.util.NoSuchElementException());
                    }
                });
            }
        };
    }

    public static final class Timer extends SubjectObservable {
        public final long delay;
        public final TimeUnit unit;
        public final ExecutorFactory scheduler;

        public Timer(long delay, TimeUnit unit, ExecutorFactory scheduler) {
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(Observer observer) {
            ExecutorHolder2 task = new ExecutorHolder2((byte) 0);
            observer.onSubscribe(task);
            Runnable fire = () -> {
                if (!task.isDisposed()) {
                    observer.onNext(0L);
                    if (!task.isDisposed()) {
                        observer.onComplete();
                    }
                }
            };
            SchedulerWorker worker = scheduler.createWorker();
            worker.scheduleDelayed(() -> {
                try {
                    fire.run();
                } finally {
                    worker.dispose();
                }
            }, delay, unit);
            DisposableHelper.replace(task, worker);
        }
    }

    public static final class ThrottleLatest extends SubjectObservable {
        public final SubjectObservable source;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler2 scheduler;
        public final boolean emitLast;

        public ThrottleLatest(SubjectObservable source, long timeout, TimeUnit unit, Scheduler2 scheduler, boolean emitLast) {
            this.source = source;
            this.timeout = timeout;
            this.unit = unit;
            this.scheduler = scheduler;
            this.emitLast = emitLast;
        }

        @Override
        public void subscribeActual(Observer observer) {
            source.onResult(new ThrottleObserver(observer, timeout, unit, scheduler.createWorker(), emitLast));
        }
    }

    // Holds the newest value while a window is open and passes it when the window closes; all
    // deliveries run on the worker, one at a time.
    public static final class ThrottleObserver implements Observer, Disposable2 {
        public final Observer downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final SchedulerWorker worker;
        public final boolean emitLast;
        public final java.util.concurrent.atomic.AtomicReference<Object> latest = new java.util.concurrent.atomic.AtomicReference<>();
        public Disposable2 upstream;
        public boolean windowOpen;
        public boolean done;
        public volatile boolean disposed;

        public ThrottleObserver(Observer downstream, long timeout, TimeUnit unit, SchedulerWorker worker, boolean emitLast) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            latest.set(value);
            worker.schedule(this::drain);
        }

        @Override
        public void onError(Throwable error) {
            worker.schedule(() -> {
                if (!disposed && !done) {
                    done = true;
                    latest.set(null);
                    downstream.onError(error);
                    worker.dispose();
                }
            });
        }

        @Override
        public void onComplete() {
            worker.schedule(() -> {
                if (!disposed && !done) {
                    done = true;
                    Object last = latest.getAndSet(null);
                    if (emitLast && last != null) {
                        downstream.onNext(last);
                    }
                    downstream.onComplete();
                    worker.dispose();
                }
            });
        }

        public void drain() {
            if (disposed || done || windowOpen) {
                return;
            }
            Object value = latest.getAndSet(null);
            if (value == null) {
                return;
            }
            downstream.onNext(value);
            windowOpen = true;
            worker.scheduleDelayed(() -> {
                windowOpen = false;
                drain();
            }, timeout, unit);
        }

        @Override
        public void dispose() {
            disposed = true;
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    // Calls the two consumers; a failing onNext disposes the stream and goes to onError, and a
    // failing onError goes to ErrorLogger.
    public static final class ConsumerObserver extends java.util.concurrent.atomic.AtomicReference<Disposable2> implements Observer, Disposable2 {
        public final Consumer3 onNext;
        public final Consumer3 onError;

        public ConsumerObserver(Consumer3 onNext, Consumer3 onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onNext(Object value) {
            if (isDisposed()) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                Disposable2 upstream = get();
                if (upstream != null) {
                    upstream.dispose();
                }
                onError(error);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (isDisposed()) {
                ErrorLogger.onError(error);
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(error);
            } catch (Throwable failure) {
                Exceptions.rethrowFatal(failure);
                failure.addSuppressed(error);
                ErrorLogger.onError(failure);
            }
        }

        @Override
        public void onComplete() {
            lazySet(DisposableHelper.DISPOSED);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}

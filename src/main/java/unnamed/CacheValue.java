/*
 * A source of exactly one value or an error: a SingleValueSource that is subscribed under the name subscribe
 * and does its work in subscribeActual. of gives a fixed value, and transform maps the value.
 */
package unnamed;

public abstract class CacheValue extends SingleValueSource {
    public final void subscribe(SingleValueObserver observer) {
        j(observer);
    }

    @Override
    public final void k(SingleValueObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleValueObserver observer);

    /** A source giving value at once. */
    public static CacheValue of(Object value) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.c(EmptyDisposable.INSTANCE);
                observer.onSuccess(value);
            }
        };
    }

    /** The value or error of an RxJava one-value source, subscribed to when this one is. */
    public static CacheValue fromSingle(io.reactivex.SingleSource<?> single) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                io.reactivex.disposables.SerialDisposable upstream = new io.reactivex.disposables.SerialDisposable();
                observer.c(new Disposable2() {
                    @Override
                    public void dispose() {
                        upstream.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return upstream.isDisposed();
                    }
                });
                io.reactivex.Single.wrap(single).subscribe(new io.reactivex.SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        upstream.replace(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }

    /** This source's value turned by mapper; a null result ends with an error. */
    public final CacheValue transform(MapperFunction mapper) {
        CacheValue source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                source.subscribe(new ImageSavedCallback(observer, (Mapper) mapper::apply_2, (byte) 23));
            }
        };
    }

    /** This source subscribed to on the scheduler's worker. */
    public CacheValue subscribeOn(ExecutorFactory scheduler) {
        CacheValue source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                scheduler.schedule(() -> source.subscribe(observer));
            }
        };
    }

    /** This source subscribed to on the scheduler's worker, as subscribeOn does. */
    public final CacheValue scheduleOn(ExecutorFactory scheduler) {
        return subscribeOn(scheduler);
    }

    /** This source's value turned by mapper; a null result ends with an error. */
    public final CacheValue map(Mapper mapper) {
        CacheValue source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                source.subscribe(new ImageSavedCallback(observer, mapper, (byte) 23));
            }
        };
    }

    /** This source with its value or error handed to the observer on the scheduler's worker. */
    public CacheValue observeOn(ExecutorFactory scheduler) {
        CacheValue source = this;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                source.subscribe(new SingleValueObserver() {
                    @Override
                    public void c(Disposable2 disposable) {
                        observer.c(disposable);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        scheduler.schedule(() -> observer.onSuccess(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.schedule(() -> observer.onError(error));
                    }
                });
            }
        };
    }

    /**
     * Hands the value to onSuccess or the error to onError; disposing the returned handle stops
     * either from being called.
     */
    public Disposable2 subscribe(Consumer3 onSuccess, io.reactivex.functions.Consumer onError) {
        java.util.concurrent.atomic.AtomicReference<Disposable2> upstream = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicBoolean disposed = new java.util.concurrent.atomic.AtomicBoolean();
        Disposable2 handle = new Disposable2() {
            @Override
            public void dispose() {
                if (disposed.compareAndSet(false, true)) {
                    Disposable2 current = upstream.get();
                    if (current != null) {
                        current.dispose();
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
        subscribe(new SingleValueObserver() {
            @Override
            public void c(Disposable2 disposable) {
                upstream.set(disposable);
                if (disposed.get()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onSuccess(Object value) {
                if (!disposed.get()) {
                    onSuccess.accept(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!disposed.get()) {
                    try {
                        onError.accept(error);
                    } catch (Exception e) {
                        ErrorLogger.onError(e);
                    }
                }
            }
        });
        return handle;
    }

    /** Waits for the value and returns it; an error is rethrown, unchecked. */
    public final Object await() {
        BlockingWaiter waiter = new BlockingWaiter(1);
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        subscribe(new SingleValueObserver() {
            @Override
            public void c(Disposable2 disposable) {
            }

            @Override
            public void onSuccess(Object value) {
                result.set(value);
                waiter.countDown();
            }

            @Override
            public void onError(Throwable error) {
                waiter.error = error;
                waiter.countDown();
            }
        });
        waiter.await();
        return result.get();
    }
}

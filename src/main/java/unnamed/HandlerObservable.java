/*
 * Base of the app's RxJava streams that hand their values to the app's own callbacks: besides
 * RxJava's subscribe, one takes a Consumer3 for the values. toObservable turns what a mapping
 * callback returns (an RxJava source, a SubjectObservable, a one-value CacheValue or a completion
 * source) into an RxJava Observable, and apply calls whichever function interface a callback has.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class HandlerObservable extends io.reactivex.Observable<Object> {

    /** Hands each value to onNext and an error to onError. */
    public final Disposable subscribe(Consumer3 onNext, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return subscribe((io.reactivex.functions.Consumer<Object>) onNext::accept, onError);
    }

    /** Calls the function callback on value, whichever of the app's function interfaces it has. */
    public static Object apply(Object function, Object value) throws Exception {
        if (function instanceof io.reactivex.functions.Function) {
            return ((io.reactivex.functions.Function<Object, Object>) function).apply(value);
        }
        if (function instanceof Consumer2) {
            return ((Consumer2) function).apply(value);
        }
        if (function instanceof Mapper) {
            return ((Mapper) function).apply(value);
        }
        return ((ValueMapper) function).apply(value);
    }

    /** The RxJava Observable for a source the app's callbacks return. */
    public static io.reactivex.Observable<Object> toObservable(Object source) {
        if (source instanceof ObservableSource) {
            return io.reactivex.Observable.wrap((ObservableSource<Object>) source);
        }
        if (source instanceof CompletableSource) {
            return io.reactivex.Completable.wrap((CompletableSource) source).toObservable();
        }
        if (source instanceof SubjectObservable) {
            SubjectObservable stream = (SubjectObservable) source;
            return new io.reactivex.Observable<Object>() {
                @Override
                protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
                    stream.onResult(new Observer() {
                        @Override
                        public void onSubscribe(Disposable2 disposable) {
                            observer.onSubscribe(Disposables.fromAction(disposable::dispose));
                        }

                        @Override
                        public void onNext(Object value) {
                            observer.onNext(value);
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
            };
        }
        CacheValue single = (CacheValue) source;
        return new io.reactivex.Observable<Object>() {
            @Override
            protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
                single.subscribe(new SingleValueObserver() {
                    @Override
                    public void c(Disposable2 disposable) {
                        observer.onSubscribe(Disposables.fromAction(disposable::dispose));
                    }

                    @Override
                    public void onSuccess(Object value) {
                        observer.onNext(value);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }
}

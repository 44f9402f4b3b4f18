/*
 * An RxJava stream seen as one of the app's SubjectObservables: each observer is subscribed to the
 * RxJava source, and gets its values, its end and its error, and a Disposable2 that disposes the
 * RxJava subscription.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class RxSourceObservable extends SubjectObservable {
    public final ObservableSource source;

    public RxSourceObservable(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new io.reactivex.Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new Disposable2() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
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
}

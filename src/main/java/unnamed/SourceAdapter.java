/*
 * Lets an RxJava source be observed through the app's ResultObserver2: each event of the source is
 * passed on, and disposing the observer's handle disposes the RxJava subscription.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class SourceAdapter implements EventSource {
    public final ObservableSource<?> source;

    public SourceAdapter(ObservableSource<?> source) {
        this.source = source;
    }

    /** The same source with its events delivered on scheduler. */
    public SourceAdapter observeOn(Scheduler scheduler) {
        return new SourceAdapter(Observable.wrap(source).observeOn(scheduler));
    }

    @Override
    public void subscribe(ResultObserver2 observer) {
        source.subscribe(new Observer<Object>() {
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
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}

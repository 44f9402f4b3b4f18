/*
 * A stream of events published by the app's services: each event given to onNext goes to the
 * observers subscribed at that time; nothing is replayed to later ones.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public class EventSubject extends HandlerObservable {
    private final PublishSubject<Object> subject = PublishSubject.create();

    public void onNext(Object event) {
        subject.onNext(event);
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}

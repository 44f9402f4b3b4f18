/*
 * A value that can be read at any time and observed: observers get the current value (when there
 * is one) and then every new one. Null is a value like any other, but it is not emitted.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class Subscriptions extends io.reactivex.Observable<Object> {
    private final BehaviorSubject<Object> subject = BehaviorSubject.create();
    private volatile Object value;
    // Held by the subject in place of null, so a new observer is not handed the value null replaced.
    private static final Object NONE = new Object();

    public Subscriptions(Object initial) {
        setValue(initial);
    }

    /** A value observed on behalf of owner, which is also its first value. */
    public static Subscriptions forOwner(Object owner) {
        return new Subscriptions(owner);
    }

    public Object getValue() {
        return value;
    }

    /** Sets value, as setValue. */
    public void publish(Object value) {
        setValue(value);
    }

    public synchronized void setValue(Object value) {
        this.value = value;
        subject.onNext(value != null ? value : NONE);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.filter(v -> v != NONE).subscribe(observer);
    }
}

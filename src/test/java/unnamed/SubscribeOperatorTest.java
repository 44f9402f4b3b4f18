/*
 * SubscribeOperator subscribes each downstream observer to the key source separately through
 * onResult, and passes on only values equal to its key, along with completion. With the sticky
 * flag set, it first emits the key itself to the new observer. Manual keeps the observers its
 * subscribeActual receives so the test can push events into each subscription by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SubscribeOperatorTest {

    static class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    // A source the test drives by hand.
    static class Manual extends SubjectObservable {
        final List<Observer> observers = new ArrayList<>();

        @Override
        public void subscribeActual(Observer observer) {
            // onSubscribe comes before any event the test sends through this observer.
            observer.onSubscribe(new CompositeDisposable((byte) 0));
            observers.add(observer);
        }
    }

    @Test
    public void eachObserverGetsOnlyItsKeyThroughItsOwnSubscription() {
        Manual keys = new Manual();
        SubscribeOperator operator = new SubscribeOperator(keys, "theme", false);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        operator.onResult(first);
        operator.onResult(second);
        // Two onResult calls give two separate upstream subscriptions, one for each Recorder.
        assertEquals(2, keys.observers.size());
        // "ringtone" is filtered out, so only the matching key and the completion reach the first
        // recorder.
        keys.observers.get(0).onNext("ringtone");
        keys.observers.get(0).onNext("theme");
        keys.observers.get(0).onComplete();
        keys.observers.get(1).onNext("theme");
        assertEquals(List.of("theme", "done"), first.events);
        // The second recorder sees only what went through its own subscription, and the first
        // subscription's completion does not reach it.
        assertEquals(List.of("theme"), second.events);
    }

    @Test
    public void stickyStartsWithTheKey() {
        Manual keys = new Manual();
        Recorder down = new Recorder();
        new SubscribeOperator(keys, "theme", true).onResult(down);
        // The key is emitted during onResult, before the source sends anything.
        assertEquals(List.of("theme"), down.events);
        keys.observers.get(0).onNext("theme");
        assertEquals(List.of("theme", "theme"), down.events);
    }
}

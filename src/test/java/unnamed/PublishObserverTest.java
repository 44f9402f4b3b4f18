/*
 * Exercises PublishObserver, which sits between one upstream and an array of CancellableSubscriber
 * inners and reports to a ResultObserver. One test checks what that observer receives on subscribe
 * and on an item, and checks that an inner disposed twice is removed once. It also checks that
 * disposing the publisher disposes the upstream and clears a parent slot that holds it. The other
 * tests check that only the first terminal signal gets through and that a slot holding another
 * value is left alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublishObserverTest {

    /**
     * Records every signal in arrival order; onSubscribe stores the CancellableSubscriber it is
     * given, so inners appear in the list as themselves.
     */
    static class Subject implements ResultObserver {
        final List<Object> events = new ArrayList<>();

        public void onComplete() { events.add("done"); }
        public void onError(Throwable e) { events.add(e); }
        public void onNext(Object v) { events.add(v); }
        public void onSubscribe(CancellableSubscriber s) { events.add(s); }
    }

    /**
     * Inner observer that ignores every signal; it only gives each CancellableSubscriber a
     * downstream to wrap.
     */
    static class Sink implements ShortNameObserver {
        public void a() {}
        public void c(Disposable2 d) {}
        public void f(Object v) {}
        public void onError(Throwable e) {}
    }

    @Test
    public void sharesOneUpstreamAndHandsEveryInnerToTheSubject() {
        Subject subject = new Subject();
        AtomicReference<Object> slot = new AtomicReference<>();
        PublishObserver publish = new PublishObserver(subject, slot);
        // The slot holds the publisher itself, so dispose is expected to clear it to null; the
        // last test covers a slot holding something else.
        slot.set(publish);
        CancellableSubscriber first = new CancellableSubscriber(publish, new Sink());
        CancellableSubscriber second = new CancellableSubscriber(publish, new Sink());
        // Inners are written straight into the observers array rather than subscribed, so the
        // array's order fixes the order in which the subject sees them.
        publish.observers.set(new CancellableSubscriber[] {first, second});
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        publish.onSubscribe(upstream);
        publish.onNext("x");
        // The expected list puts the item between two passes over both inners, each pass in array
        // order.
        assertEquals(List.of(first, second, "x", first, second), subject.events);

        // An inner that leaves once is removed once; the rest stay.
        first.dispose();
        first.dispose();
        assertTrue(first.isDisposed());
        // The second dispose of the same inner must not remove another entry, so one of the two
        // inners remains.
        assertEquals(1, ((CancellableSubscriber[]) publish.observers.get()).length);

        publish.dispose();
        assertTrue(publish.isDisposed());
        assertTrue(upstream.isDisposed());
        assertNull(slot.get());
    }

    @Test
    public void firstTerminalWinsAndLaterOnesAreDropped() {
        Subject subject = new Subject();
        PublishObserver publish = new PublishObserver(subject, new AtomicReference<>());
        // onComplete arrives first, so the later onError and onNext are dropped and the subject
        // sees only "done".
        publish.onComplete();
        publish.onError(new IllegalStateException());
        publish.onNext("late");
        assertEquals(List.of("done"), subject.events);
        assertTrue(publish.isDisposed());
    }

    @Test
    public void disposeLeavesAParentSlotHoldingAnotherValue() {
        AtomicReference<Object> slot = new AtomicReference<>("other");
        PublishObserver publish = new PublishObserver(new Subject(), slot);
        publish.dispose();
        assertEquals("other", slot.get());
        // A new inner made for an already disposed publisher does not start out disposed.
        assertFalse(new CancellableSubscriber(publish, new Sink()).isDisposed());
    }
}

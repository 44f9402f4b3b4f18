/*
 * Checks a subscriber that passes each value to a downstream observer unless it equals the value
 * just before it. It covers both the push path through onNext and the fused pull path through
 * poll. The Recorder observer puts every value, error and completion marker into one list, so each
 * test can compare the whole sequence at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DistinctUntilChangedSubscriberTest {

    /**
     * Keeps values, errors and the "done" marker in arrival order, and ignores the disposable it
     * is given, so the tests drive the subscriber directly.
     */
    static class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    @Test
    public void dropsOnlyRepeatsOfTheValueJustBefore() {
        Recorder down = new Recorder();
        DistinctUntilChangedSubscriber distinct = new DistinctUntilChangedSubscriber(down);
        distinct.onSubscribe(new CompositeDisposable((byte) 0));
        // Trace for A, A, B, A, A: the second A equals the one before it and is dropped. B differs
        // and passes, the third A differs from B and passes, and the last A repeats it, so A, B, A
        // reach the recorder.
        for (Object v : new Object[] {"A", "A", "B", "A", "A"}) {
            distinct.onNext(v);
        }
        distinct.onComplete();
        // This value arrives after onComplete, so it must not be recorded; the expected list ends
        // at "done".
        distinct.onNext("C");
        assertEquals(List.of("A", "B", "A", "done"), down.events);
    }

    @Test
    public void aFailingComparisonDisposesUpstreamAndEndsWithTheError() {
        RuntimeException boom = new RuntimeException();
        Object bad = new Object() {
            @Override
            public boolean equals(Object o) { throw boom; }
        };
        Recorder down = new Recorder();
        DistinctUntilChangedSubscriber distinct = new DistinctUntilChangedSubscriber(down);
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        distinct.onSubscribe(upstream);
        // The first value has nothing before it, so bad passes without any comparison. Comparing
        // "x" with bad then throws boom, which must dispose the upstream and reach the recorder as
        // the error, and "x" itself is never forwarded.
        distinct.onNext(bad);
        distinct.onNext("x");
        assertEquals(List.of(bad, boom), down.events);
        assertTrue(upstream.isDisposed());
    }

    // A fused upstream is read through poll, which skips the repeats itself.
    static class FusedSource implements FusionDisposable {
        /**
         * The values are offered before subscribing, so poll drains them: 1, 1, 2, 2, 1 yields 1,
         * 2, 1, then null once the queue is empty.
         */
        final SpscArrayQueue queue = new SpscArrayQueue(8);
        public boolean offer(Object v) { return queue.offer(v); }
        public Object poll() { return queue.poll(); }
        public boolean isEmpty() { return queue.isEmpty(); }
        public void clear() { queue.clear(); }
        public int requestFusion(int mode) { return 1; }
        public void dispose() {}
        public boolean isDisposed() { return false; }
    }

    @Test
    public void fusedPollSkipsRepeats() {
        FusedSource source = new FusedSource();
        for (Object v : new Object[] {1, 1, 2, 2, 1}) {
            source.offer(v);
        }
        DistinctUntilChangedSubscriber distinct = new DistinctUntilChangedSubscriber(new Recorder());
        distinct.onSubscribe(source);
        // The source grants mode 1, and the subscriber must report that same mode back before poll
        // is used.
        assertEquals(1, distinct.requestFusion(1));
        assertEquals(1, distinct.poll());
        assertEquals(2, distinct.poll());
        assertEquals(1, distinct.poll());
        assertNull(distinct.poll());
    }
}

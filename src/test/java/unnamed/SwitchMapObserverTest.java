/*
 * SwitchMapObserver maps each value it is handed through a MapperFunction into a single-value
 * source and subscribes to it. The tests expect only the newest source's success to reach
 * downstream. Ending the upstream waits for the active source. An error from the active source, or
 * an exception from the mapper, ends the stream with that error and disposes the upstream.
 * Recorder logs a value as itself, completion as "done" and an error as the throwable, and mapper
 * keeps each inner observer so the test can answer them in any order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SwitchMapObserverTest {

    static class Recorder implements ShortNameObserver {
        final List<Object> events = new ArrayList<>();

        public void a() { events.add("done"); }
        public void c(Disposable2 d) {}
        public void f(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
    }

    // Each mapped value becomes a source that keeps its observer for the test to answer.
    final List<SingleValueObserver> inners = new ArrayList<>();
    final MapperFunction mapper = value -> new SingleValueSource() {
        @Override
        public void k(SingleValueObserver observer) {
            observer.c(new CompositeDisposable((byte) 0));
            inners.add(observer);
        }
    };

    @Test
    public void onlyTheLatestSourceResultIsDelivered() {
        Recorder down = new Recorder();
        SwitchMapObserver switchMap = new SwitchMapObserver(down, mapper);
        switchMap.c(new CompositeDisposable((byte) 0));
        switchMap.f("a");
        switchMap.f("b");
        // The first source answers after a newer one was created, so "stale" is dropped.
        inners.get(0).onSuccess("stale");
        inners.get(1).onSuccess("fresh");
        switchMap.a();
        assertEquals(List.of("fresh", "done"), down.events);
    }

    @Test
    public void completionWaitsForTheActiveSource() {
        Recorder down = new Recorder();
        SwitchMapObserver switchMap = new SwitchMapObserver(down, mapper);
        switchMap.c(new CompositeDisposable((byte) 0));
        switchMap.f("a");
        switchMap.a();
        // Nothing is emitted while the only source is still pending, and completion comes right
        // after its value.
        assertTrue(down.events.isEmpty());
        inners.get(0).onSuccess(1);
        assertEquals(List.of(1, "done"), down.events);
    }

    @Test
    public void anErrorOfTheActiveSourceEndsTheStreamAndDisposesUpstream() {
        Recorder down = new Recorder();
        SwitchMapObserver switchMap = new SwitchMapObserver(down, mapper);
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        switchMap.c(upstream);
        switchMap.f("a");
        RuntimeException boom = new RuntimeException();
        inners.get(0).onError(boom);
        // After the error, a later value produces no further event downstream.
        switchMap.f("b");
        assertEquals(List.of(boom), down.events);
        assertTrue(upstream.isDisposed());
    }

    @Test
    public void aThrowingMapperEndsTheStream() {
        Recorder down = new Recorder();
        IllegalStateException boom = new IllegalStateException();
        // The mapper throws for every value, so the first value already ends the stream.
        SwitchMapObserver switchMap = new SwitchMapObserver(down, value -> { throw boom; });
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        switchMap.c(upstream);
        switchMap.f("a");
        assertEquals(List.of(boom), down.events);
        assertTrue(upstream.isDisposed());
    }
}

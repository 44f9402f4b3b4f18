/*
 * Drives the coordinators behind zip-style and combine-latest-style merging by calling their inner
 * observers by hand, and records what reaches the downstream Recorder. ZipResultsCoordinator emits
 * once every source has delivered a result, and an error disposes the other sources and the
 * coordinator. LatestValuesCoordinator emits the joined latest values once every source has one,
 * and then again on each new value. When a source completes without ever giving a value, it
 * finishes downstream and disposes the other sources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ZipInnerObserverTest {

    /**
     * Serves as both downstream kinds; errors and the "done" marker go into the same list as
     * values, so one equality check covers both order and kind.
     */
    static class Recorder implements StreamSubscriber, Observer {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) { }
        public void onNext(Object value) { events.add(value); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    /**
     * Joins the values array into a string such as [a, b], in source order.
     */
    static final ValueMapper JOIN = values -> Arrays.toString((Object[]) values);

    @Test
    public void zipEmitsOnceEveryResultHasArrived() {
        Recorder down = new Recorder();
        ZipResultsCoordinator zip = new ZipResultsCoordinator(down, 2, JOIN);
        // The second source answers first, yet the output still lists source 0's value first.
        zip.observers[1].onNext("b");
        assertTrue(down.events.isEmpty());
        zip.observers[0].onNext("a");
        assertEquals(List.of("[a, b]"), down.events);
    }

    @Test
    public void zipErrorDisposesTheOtherSourcesAndNothingIsZippedAfterIt() {
        Recorder down = new Recorder();
        ZipResultsCoordinator zip = new ZipResultsCoordinator(down, 2, JOIN);
        CompositeDisposable other = new CompositeDisposable((byte) 0);
        zip.observers[0].onSubscribe(other);
        RuntimeException boom = new RuntimeException();
        zip.observers[1].onError(boom);
        // A value arriving after the error is dropped, so only the error reaches downstream.
        zip.observers[0].onNext("a");
        assertEquals(List.of(boom), down.events);
        assertTrue(other.isDisposed());
        assertTrue(zip.isDisposed());
    }

    @Test
    public void combineLatestEmitsOnlyOnceEverySourceHasAValue() {
        Recorder down = new Recorder();
        LatestValuesCoordinator latest = new LatestValuesCoordinator(down, JOIN, 2);
        // a1 is overwritten by a2 before source 1 has any value, so a1 is never emitted.
        latest.observers[0].setItem("a1");
        latest.observers[0].setItem("a2");
        latest.observers[1].setItem("b1");
        latest.observers[0].setItem("a3");
        latest.observers[0].complete();
        latest.observers[1].complete();
        assertEquals(List.of("[a2, b1]", "[a3, b1]", "done"), down.events);
    }

    @Test
    public void combineLatestEndsWhenASourceCompletesWithoutAValue() {
        Recorder down = new Recorder();
        LatestValuesCoordinator latest = new LatestValuesCoordinator(down, JOIN, 2);
        CompositeDisposable first = new CompositeDisposable((byte) 0);
        latest.observers[0].onSubscribe(first);
        latest.observers[0].setItem("a");
        // Source 1 completes with no value, so no combination can ever form; downstream completes,
        // source 0's subscription is disposed, and the later value is ignored.
        latest.observers[1].complete();
        latest.observers[0].setItem("late");
        assertEquals(List.of("done"), down.events);
        assertTrue(first.isDisposed());
    }
}

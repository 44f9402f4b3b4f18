/*
 * Tests MultiSourceObservable in two shapes. With a list of single sources, ResultCombiner and
 * kind 6, it waits for one value from each source and delivers them as one list in source order.
 * That shape fails on an error, an empty list or a null source. With two sources and kind 0, it
 * delivers the first source's value, or the second's when the first completes empty. Pending holds
 * its outcome until the test calls its stored observer, CacheValue.of gives ready values, and
 * maybe() completes or emits at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class MultiSourceObservableTest {

    /**
     * The c() call is ignored, so events hold only values and errors.
     */
    static class Recorder implements SingleValueObserver {
        final List<Object> events = new ArrayList<>();

        public void c(Disposable2 d) { }
        public void onSuccess(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
    }

    // A single-value source that ends only when the test says so.
    static class Pending extends SingleValueSource {
        SingleValueObserver observer;
        /**
         * Kept so a test can check whether the zip disposed this source.
         */
        final CompositeDisposable handle = new CompositeDisposable((byte) 0);

        /**
         * Stores the observer and hands it the handle, leaving success or failure to the test.
         */
        public void k(SingleValueObserver observer) { this.observer = observer; observer.c(handle); }
    }

    // A source that may end empty: an empty one completes, any other gives its value.
    static DispatchBase maybe(Object value) {
        return new DispatchBase() {
            public void subscribeActual(ResultObserver2 observer) {
                observer.onSubscribe(new CompositeDisposable((byte) 0));
                if (value == null) observer.onComplete(); else observer.onNext(value);
            }
        };
    }

    @Test
    public void zipsOneValueOfEachSourceInSourceOrder() {
        // As MultiDispatcher joins it: the contact lookups combined into one list.
        Pending first = new Pending();
        Recorder down = new Recorder();
        new MultiSourceObservable(List.of(first, CacheValue.of("b"), CacheValue.of("c")), ResultCombiner.INSTANCE, (byte) 6).subscribe(down);
        // Nothing is delivered yet: "b" and "c" are ready, but the first source has not answered.
        assertEquals(List.of(), down.events);
        first.observer.onSuccess("a");
        // When "a" arrives, all three come out together in list order, not arrival order.
        assertEquals(List.of(List.of("a", "b", "c")), down.events);

        Recorder lone = new Recorder();
        new MultiSourceObservable(List.of(CacheValue.of("x")), ResultCombiner.INSTANCE, (byte) 6).subscribe(lone);
        // A single source still yields a one-element list.
        assertEquals(List.of(List.of("x")), lone.events);
    }

    @Test
    public void anErrorEndsTheZipAndDisposesTheOtherSources() {
        Pending first = new Pending();
        Pending second = new Pending();
        Recorder down = new Recorder();
        new MultiSourceObservable(List.of(first, second), ResultCombiner.INSTANCE, (byte) 6).subscribe(down);
        IllegalStateException boom = new IllegalStateException();
        // second fails while first is still pending: the error goes downstream and first's handle
        // is disposed.
        second.observer.onError(boom);
        assertEquals(List.of(boom), down.events);
        assertTrue(first.handle.isDisposed());
    }

    @Test
    public void aListWithoutSourcesOrWithANullOneFails() {
        Recorder empty = new Recorder();
        new MultiSourceObservable(List.of(), ResultCombiner.INSTANCE, (byte) 6).subscribe(empty);
        // An empty list fails at once with NoSuchElementException.
        assertTrue(empty.events.get(0) instanceof NoSuchElementException);

        Recorder withNull = new Recorder();
        new MultiSourceObservable(Arrays.asList(CacheValue.of("a"), null), ResultCombiner.INSTANCE, (byte) 6).subscribe(withNull);
        // The null entry produces one NullPointerException and nothing else, even though "a" was
        // ready.
        assertTrue(withNull.events.get(0) instanceof NullPointerException);
        assertEquals(1, withNull.events.size());
    }

    @Test
    public void kindZeroFallsBackToTheSecondSourceWhenTheFirstIsEmpty() {
        // As StoreFactory joins it: the stored profile, or a fresh one when there is none.
        Recorder stored = new Recorder();
        // A first source with a value is enough, and only "stored" is delivered.
        new MultiSourceObservable(maybe("stored"), CacheValue.of("fresh"), (byte) 0).subscribe(stored);
        assertEquals(List.of("stored"), stored.events);

        Recorder none = new Recorder();
        // maybe(null) completes without a value, so the fallback's "fresh" is delivered instead.
        new MultiSourceObservable(maybe(null), CacheValue.of("fresh"), (byte) 0).subscribe(none);
        assertEquals(List.of("fresh"), none.events);
    }
}

/*
 * Tests three behaviours of the reactive classes here: observeOn with the background scheduler,
 * ContentDispatcher merging the sources its mapper returns, and the shortcut taken when its
 * upstream is a single value or empty. Recorder collects every signal in order and writes
 * completion as the string done. Manual keeps each subscriber, so a test can push onNext, onError
 * and onComplete by hand in whatever order it needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ContentDispatcherTest {

    /**
     * Events sit in a copy-on-write list because onNext may run on a scheduler thread while the
     * test thread reads. The latch opens on the first terminal signal, so a test can wait for the
     * end.
     */
    static class Recorder implements Observer {
        final List<Object> events = new CopyOnWriteArrayList<>();
        final CountDownLatch end = new CountDownLatch(1);

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); end.countDown(); }
        public void onComplete() { events.add("done"); end.countDown(); }
    }

    // A source the test drives by hand.
    static class Manual extends SubjectObservable {
        final List<Observer> observers = new ArrayList<>();

        @Override
        public void subscribeActual(Observer observer) {
            // Each subscriber gets its disposable before it is stored, which keeps the
            // onSubscribe-first order that observers expect.
            observer.onSubscribe(new CompositeDisposable((byte) 0));
            observers.add(observer);
        }
    }

    @Test
    public void observeOnDeliversTheValueOnTheSchedulerThread() throws Exception {
        List<String> threads = new CopyOnWriteArrayList<>();
        Recorder down = new Recorder() {
            @Override
            public void onNext(Object v) {
                threads.add(Thread.currentThread().getName());
                super.onNext(v);
            }
        };
        // ScalarPublisher emits x and then completes. Both signals reach the recorder on the
        // background scheduler's thread, whose name must start with background-.
        new ScalarPublisher("x").observeOn(DeviceSchedulers.background).onResult(down);
        assertTrue(down.end.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("x", "done"), down.events);
        assertTrue(threads.get(0).startsWith("background-"));
    }

    @Test
    public void flatMapMergesEveryMappedSourceAndWaitsForAllOfThem() {
        Manual upstream = new Manual();
        List<Manual> mapped = new ArrayList<>();
        Consumer2 mapper = value -> {
            Manual inner = new Manual();
            mapped.add(inner);
            return inner;
        };
        Recorder down = new Recorder();
        new ContentDispatcher(upstream, mapper, 8, (byte) 1).onResult(down);
        Observer source = upstream.observers.get(0);
        source.onNext("a");
        source.onNext("b");
        source.onComplete();
        // The inner sources are driven out of order. b1 arrives before a1 and is passed on first,
        // so output follows arrival order rather than upstream order.
        mapped.get(1).observers.get(0).onNext("b1");
        mapped.get(0).observers.get(0).onNext("a1");
        mapped.get(0).observers.get(0).onComplete();
        // Upstream and the first inner source have completed, yet done is withheld until the
        // second inner source completes too.
        assertEquals(List.of("b1", "a1"), down.events);
        mapped.get(1).observers.get(0).onComplete();
        assertEquals(List.of("b1", "a1", "done"), down.events);
    }

    @Test
    public void flatMapEndsAtTheFirstInnerError() {
        Manual upstream = new Manual();
        List<Manual> mapped = new ArrayList<>();
        Recorder down = new Recorder();
        new ContentDispatcher(upstream, (Consumer2) value -> { Manual m = new Manual(); mapped.add(m); return m; }, 8, (byte) 1).onResult(down);
        upstream.observers.get(0).onNext("a");
        RuntimeException boom = new RuntimeException();
        // The inner error ends the stream at once. The later upstream b is neither mapped nor
        // forwarded, so only one inner source is ever made.
        mapped.get(0).observers.get(0).onError(boom);
        upstream.observers.get(0).onNext("b");
        assertEquals(List.of(boom), down.events);
        assertTrue(mapped.size() == 1);
    }

    @Test
    public void aScalarSourceIsMappedAtOnceWithoutMerging() {
        Recorder down = new Recorder();
        // A scalar 2 is mapped straight to a scalar 20, giving 20 then done. The empty
        // NullSupplier completes without calling the mapper, whose AssertionError would otherwise
        // surface, and gives a second done.
        new ContentDispatcher(new ScalarPublisher(2), (Consumer2) value -> new ScalarPublisher((Integer) value * 10), 8, (byte) 1).onResult(down);
        new ContentDispatcher(NullSupplier.INSTANCE, (Consumer2) value -> { throw new AssertionError(); }, 8, (byte) 1).onResult(down);
        assertEquals(List.of(20, "done", "done"), down.events);
    }
}

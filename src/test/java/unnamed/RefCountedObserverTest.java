/*
 * Tests TaskOwner as a reference-counted share of a connectable source. The first observer
 * triggers one connection and later observers join it. Once the last observer leaves, the
 * connection is disposed and the source is reset. This happens at once with a zero timeout; with a
 * longer timeout it waits for a scheduled task. Source counts connections and resets, Recorder
 * keeps what one observer receives, and ManualScheduler holds delayed tasks in a list, so a test
 * decides when, and whether, they run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class RefCountedObserverTest {

    // A connectable source the test inspects: it counts connections and resets.
    static class Source extends TaskOwner.Connectable {
        /**
         * Each subscriber is kept so a test can push signals into it directly, in place of the
         * source emitting.
         */
        final List<Observer> observers = new ArrayList<>();
        final List<CompositeDisposable> connections = new ArrayList<>();
        int resets;

        /**
         * Each subscriber first gets its own new disposable as upstream and is then recorded.
         */
        public void subscribeActual(Observer observer) {
            observer.onSubscribe(new CompositeDisposable((byte) 0));
            observers.add(observer);
        }
        /**
         * Each connect creates and records a new disposable and passes it to the callback, so
         * connections.size() counts how many times TaskOwner connected.
         */
        public void connect(Consumer3 onConnect) {
            CompositeDisposable connection = new CompositeDisposable((byte) 0);
            connections.add(connection);
            onConnect.accept(connection);
        }
        public void reset() { resets++; }
    }

    static class Recorder implements ShortNameObserver {
        final List<Object> events = new ArrayList<>();
        /**
         * The disposable TaskOwner hands over through c; disposing it is how this observer leaves.
         */
        Disposable2 upstream;

        public void a() { events.add("done"); }
        public void c(Disposable2 d) { upstream = d; }
        public void f(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
    }

    static class ManualScheduler extends Scheduler2 {
        final List<Runnable> tasks = new ArrayList<>();

        /**
         * Only scheduleDirect is expected to be used; a request for a worker fails the test.
         */
        public SchedulerWorker createWorker() { throw new UnsupportedOperationException(); }
        /**
         * Queues the task instead of honouring the delay; the wrapper skips the task if its handle
         * was disposed first, which is how a cancelled timeout shows up.
         */
        public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            CompositeDisposable handle = new CompositeDisposable((byte) 0);
            tasks.add(() -> { if (!handle.isDisposed()) run.run(); });
            return handle;
        }
    }

    @Test
    public void observersShareOneConnectionThatEndsWithTheLastOfThem() {
        Source source = new Source();
        TaskOwner shared = new TaskOwner(source, 0, TimeUnit.SECONDS, new ManualScheduler());
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        shared.onResult(first);
        shared.onResult(second);
        // Two observers, one connection.
        assertEquals(1, source.connections.size());
        source.observers.get(0).onNext("x");
        assertEquals(List.of("x"), first.events);

        first.upstream.dispose();
        // Disposing the same observer twice still counts it once, so the source is not reset while
        // second remains.
        first.upstream.dispose();
        assertEquals(0, source.resets);
        second.upstream.dispose();
        assertEquals(1, source.resets);
        assertTrue(source.connections.get(0).isDisposed());

        // After a reset, a new observer starts a second connection instead of reusing the disposed
        // one.
        shared.onResult(new Recorder());
        assertEquals(2, source.connections.size());
    }

    @Test
    public void aReturningObserverWithinTheTimeoutKeepsTheConnection() {
        Source source = new Source();
        ManualScheduler scheduler = new ManualScheduler();
        TaskOwner shared = new TaskOwner(source, 5, TimeUnit.SECONDS, scheduler);
        Recorder first = new Recorder();
        shared.onResult(first);
        first.upstream.dispose();
        shared.onResult(new Recorder());
        // Runs the timeout queued when first left; because a new observer arrived before it ran,
        // the connection stays and the source is not reset.
        scheduler.tasks.get(0).run();
        assertEquals(0, source.resets);
        assertEquals(1, source.connections.size());
        assertTrue(!source.connections.get(0).isDisposed());
    }

    @Test
    public void theEndOfTheSourceIsPassedOnOnceAndDropsTheConnection() {
        Source source = new Source();
        TaskOwner shared = new TaskOwner(source, 0, TimeUnit.SECONDS, new ManualScheduler());
        Recorder only = new Recorder();
        shared.onResult(only);
        RuntimeException boom = new RuntimeException();
        source.observers.get(0).onError(boom);
        // onComplete after onError is not passed on, and the source is reset once, not twice.
        source.observers.get(0).onComplete();
        assertEquals(List.of(boom), only.events);
        assertEquals(1, source.resets);
    }
}

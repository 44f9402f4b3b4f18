/*
 * Checks that DebounceObserver passes on only the last item of each burst. Most tests use a
 * ManualWorker whose delayed tasks they run by hand, so the order of arrivals and timer firings is
 * fixed; one test runs the real debounce operator on the background scheduler with real sleeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class DebounceObserverTest {

    /**
     * Values, the "done" marker from a() and errors all land in one list, so a test can check
     * their order with a single comparison.
     */
    static class Recorder implements ShortNameObserver {
        final List<Object> events = new ArrayList<>();

        public void a() { events.add("done"); }
        public void c(Disposable2 d) {}
        public void f(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
    }

    /**
     * Nothing runs on its own here: each scheduleDelayed call stores a task and its delay in
     * milliseconds, and a test then runs tasks by index in the order it picks.
     */
    static class ManualWorker extends SchedulerWorker {
        final List<Runnable> tasks = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();
        boolean disposed;

        public Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            // A disposed task no longer runs, as on a real worker.
            CompositeDisposable handle = new CompositeDisposable((byte) 0);
            tasks.add(() -> { if (!handle.isDisposed()) run.run(); });
            delays.add(unit.toMillis(delay));
            return handle;
        }
        public void dispose() { disposed = true; }
        public boolean isDisposed() { return disposed; }
    }

    @Test
    public void onlyTheLastItemOfABurstGetsThrough() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        DebounceObserver debounce = new DebounceObserver(down, 300, TimeUnit.MILLISECONDS, worker);
        debounce.c(new CompositeDisposable((byte) 0));
        debounce.f("a");
        debounce.f("b");
        // The first timer belongs to "a", which "b" has replaced, so running it delivers nothing;
        // only the second timer delivers.
        worker.tasks.get(0).run();
        worker.tasks.get(1).run();
        assertEquals(List.of("b"), down.events);
        assertEquals(List.of(300L, 300L), worker.delays);
    }

    @Test
    public void debounceOperatorDeliversTheLastItemOnTheScheduler() throws Exception {
        Observer[] source = new Observer[1];
        SubjectObservable upstream = new SubjectObservable() {
            @Override
            public void subscribeActual(Observer observer) {
                observer.onSubscribe(new CompositeDisposable((byte) 0));
                source[0] = observer;
            }
        };
        // Items arrive on the background scheduler's thread while the test thread reads the list,
        // hence a thread-safe list and a latch that completion releases.
        List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.concurrent.CountDownLatch end = new java.util.concurrent.CountDownLatch(1);
        upstream.debounce(1, TimeUnit.SECONDS, DeviceSchedulers.background).onResult(new Observer() {
            public void onSubscribe(Disposable2 d) {}
            public void onNext(Object v) { events.add(v); }
            public void onError(Throwable e) { events.add(e); }
            public void onComplete() { events.add("done"); end.countDown(); }
        });
        source[0].onNext("a");
        source[0].onNext("b");
        // 2.5 s is well past the 1 s window, so "b" goes out on its own before "c" arrives.
        Thread.sleep(2500);
        source[0].onNext("c");
        source[0].onComplete();
        assertTrue(end.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("b", "c", "done"), events);
    }

    @Test
    public void completionFlushesThePendingItemFirst() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        DebounceObserver debounce = new DebounceObserver(down, 1, TimeUnit.SECONDS, worker);
        debounce.c(new CompositeDisposable((byte) 0));
        debounce.f("x");
        // Completing while "x" is pending delivers "x" at once and then "done"; "late" comes after
        // completion and is dropped.
        debounce.a();
        debounce.f("late");
        // The stale timer for "x" fires after completion and must not deliver it a second time.
        worker.tasks.get(0).run();
        assertEquals(List.of("x", "done"), down.events);
        assertTrue(worker.disposed);
    }

    @Test
    public void anErrorDropsThePendingItem() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        DebounceObserver debounce = new DebounceObserver(down, 1, TimeUnit.SECONDS, worker);
        debounce.c(new CompositeDisposable((byte) 0));
        debounce.f("x");
        RuntimeException boom = new RuntimeException();
        debounce.onError(boom);
        // The timer for "x" still fires, but after the error nothing more reaches downstream.
        worker.tasks.get(0).run();
        assertEquals(List.of(boom), down.events);
    }
}

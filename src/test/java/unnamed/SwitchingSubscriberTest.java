/*
 * SwitchingSubscriber's byte selects its behaviour. Kind 3 subscribes to the source on a given
 * scheduler, and with observeOn delivers on another one; kind 0 maps each value with the given
 * function. ManualScheduler queues tasks until runAll, so a test can step through the scheduled
 * subscribe and the scheduled delivery one scheduler at a time. Source emits its value
 * synchronously on subscribe and counts subscriptions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SwitchingSubscriberTest {

    // Runs what it is given only when the test says so; a disposed handle skips its task.
    static class ManualScheduler extends ExecutorFactory {
        final List<Runnable> tasks = new ArrayList<>();

        /**
         * No test here needs a worker, so any call fails at once.
         */
        public SchedulerWorker createWorker() { throw new UnsupportedOperationException(); }
        public Disposable2 schedule(Runnable run) {
            CompositeDisposable handle = new CompositeDisposable((byte) 0);
            // The wrapper checks the handle when it runs, so disposing between schedule and runAll
            // skips the task.
            tasks.add(() -> { if (!handle.isDisposed()) run.run(); });
            return handle;
        }
        /**
         * Delay and unit are ignored, and the task queues like an immediate one.
         */
        public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) { return schedule(run); }
        /**
         * Removes tasks from the front, so they run in scheduling order, including any scheduled
         * while running.
         */
        void runAll() { while (!tasks.isEmpty()) tasks.remove(0).run(); }
    }

    static class Recorder implements ResultObserver2 {
        final List<Object> events = new ArrayList<>();
        Disposable2 upstream;

        public void onSubscribe(Disposable2 d) { upstream = d; }
        public void onNext(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    // A one-value source that records the subscriptions it gets.
    static class Source extends DispatchBase {
        final Object value;
        int subscriptions;

        Source(Object value) { this.value = value; }
        public void subscribeActual(ResultObserver2 observer) {
            subscriptions++;
            observer.onSubscribe(new CompositeDisposable((byte) 0));
            observer.onNext(value);
        }
    }

    @Test
    public void subscribesOnOneSchedulerAndDeliversOnTheOther() {
        // As ReactiveBridge joins it: subscribeOn the background, observeOn the computation scheduler.
        Source source = new Source("qr");
        ManualScheduler background = new ManualScheduler();
        ManualScheduler computation = new ManualScheduler();
        Recorder down = new Recorder();
        new SwitchingSubscriber(source, background, (byte) 3).observeOn(computation).subscribe(down);

        // Subscribing only queues the subscribe on background, so the source is untouched until
        // that queue runs.
        assertEquals(0, source.subscriptions);
        background.runAll();
        assertEquals(1, source.subscriptions);
        // The source emitted during the background run, but delivery waits in the computation
        // queue.
        assertEquals(List.of(), down.events);
        computation.runAll();
        assertEquals(List.of("qr"), down.events);
    }

    @Test
    public void disposingBeforeTheScheduledSubscribeKeepsTheSourceUntouched() {
        Source source = new Source("qr");
        ManualScheduler background = new ManualScheduler();
        Recorder down = new Recorder();
        new SwitchingSubscriber(source, background, (byte) 3).observeOn(new ManualScheduler()).subscribe(down);
        // The Recorder already holds a handle from onSubscribe before any scheduled work has run.
        down.upstream.dispose();
        background.runAll();
        // The queued subscribe sees the disposed handle and is skipped, so the source never gets a
        // subscriber.
        assertEquals(0, source.subscriptions);
        assertTrue(down.upstream.isDisposed());
    }

    @Test
    public void kindZeroMapsTheValueThroughTheFunction() {
        // As StoreFactory joins it: the stored value goes through a mapping step.
        Recorder down = new Recorder();
        // Kind 0 with a Consumer2 mapping: 20 becomes 21, and no "done" follows because Source
        // never completes.
        new SwitchingSubscriber(new Source(20), (Consumer2) v -> (Integer) v + 1, (byte) 0).subscribe(down);
        assertEquals(List.of(21), down.events);
    }
}

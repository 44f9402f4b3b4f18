/*
 * Tests ObserveOnSubscriber, which accepts upstream signals, queues them and replays them to a
 * downstream Observer through a scheduler worker. One test uses a real single-thread executor
 * whose thread is named "worker". The others use ManualWorker, which holds scheduled tasks until
 * runAll, so the state between a signal and its delivery can be inspected. Recorder tags each item
 * with the delivering thread's name and counts down a latch on the terminal event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ObserveOnSubscriberTest {

    static class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();
        final CountDownLatch end = new CountDownLatch(1);
        Disposable2 upstream;

        public void onSubscribe(Disposable2 d) { upstream = d; }
        /**
         * The thread name is appended so tests can see where delivery happened, for example
         * "1@worker".
         */
        public void onNext(Object v) { events.add(v + "@" + Thread.currentThread().getName()); }
        public void onError(Throwable e) { events.add(e); end.countDown(); }
        public void onComplete() { events.add("done"); end.countDown(); }
    }

    // Runs nothing until the test says so.
    static class ManualWorker extends SchedulerWorker {
        final List<Runnable> tasks = new ArrayList<>();
        boolean disposed;

        /**
         * The delay is ignored, and the worker itself is returned as the task's disposable.
         */
        public Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) { tasks.add(run); return this; }
        public void dispose() { disposed = true; }
        public boolean isDisposed() { return disposed; }
        /**
         * Runs tasks first in, first out, including any that a running task schedules.
         */
        void runAll() { while (!tasks.isEmpty()) tasks.remove(0).run(); }
    }

    @Test
    public void deliversOnTheWorkerThreadInOrder() throws Exception {
        Recorder down = new Recorder();
        ScheduledWorker worker = new ScheduledWorker(new ThreadWorker(
                Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "worker"))));
        ObserveOnSubscriber op = new ObserveOnSubscriber(down, worker, 16);
        op.onSubscribe(new CompositeDisposable((byte) 0));
        op.onNext(1);
        op.onNext(2);
        op.onComplete();
        // Delivery happens on another thread, so the test waits up to five seconds for the
        // terminal event before reading the list.
        assertTrue(down.end.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("1@worker", "2@worker", "done"), down.events);
    }

    @Test
    public void errorSkipsQueuedItemsAndLaterSignalsAreIgnored() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        ObserveOnSubscriber op = new ObserveOnSubscriber(down, worker, 4);
        op.onSubscribe(new CompositeDisposable((byte) 0));
        op.onNext(1);
        IllegalStateException boom = new IllegalStateException();
        op.onError(boom);
        // Arrives after the error and is dropped.
        op.onNext(2);
        worker.runAll();
        // The error is delivered without the queued item 1, and the worker ends up disposed.
        assertEquals(List.of(boom), down.events);
        assertTrue(worker.disposed);
    }

    @Test
    public void disposeStopsDeliveryAndDisposesUpstream() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        ObserveOnSubscriber op = new ObserveOnSubscriber(down, worker, 4);
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        op.onSubscribe(upstream);
        op.onNext(1);
        // Disposes through the handle the downstream received in onSubscribe; the queued item is
        // then not delivered, and the upstream is disposed as well.
        down.upstream.dispose();
        worker.runAll();
        assertTrue(down.events.isEmpty());
        assertTrue(upstream.isDisposed());
    }

    @Test
    public void aFusedDownstreamIsOnlySignalledAndPollsTheItemsItself() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        ObserveOnSubscriber op = new ObserveOnSubscriber(down, worker, 4);
        op.onSubscribe(new CompositeDisposable((byte) 0));
        // The operator accepts fusion mode 2 and returns the same mode.
        assertEquals(2, op.requestFusion(2));
        op.onNext("a");
        op.onNext("b");
        worker.runAll();
        String here = "null@" + Thread.currentThread().getName();
        // Once fused, each drain calls onNext with null as a signal, on the thread running the
        // task (here the test's own), and the values stay in the queue for poll.
        assertEquals(List.of(here, here), down.events);
        assertEquals("a", op.poll());
        assertEquals("b", op.poll());
        assertTrue(op.isEmpty());
    }

    @Test
    public void aBurstLargerThanTheBufferSizeIsKeptWhole() {
        Recorder down = new Recorder();
        ManualWorker worker = new ManualWorker();
        // The buffer size is 4, but ten items are queued before any task runs.
        ObserveOnSubscriber op = new ObserveOnSubscriber(down, worker, 4);
        op.onSubscribe(new CompositeDisposable((byte) 0));
        for (int i = 0; i < 10; i++) {
            op.onNext(i);
        }
        op.onComplete();
        worker.runAll();
        // All ten items and "done" arrive, so the queue grew past the size hint rather than
        // dropping items.
        assertEquals(11, down.events.size());
        assertEquals("done", down.events.get(10));
    }
}

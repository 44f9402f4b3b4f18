/*
 * Covers TimeoutDebouncer, a debounce for text: each text item restarts a quiet-time wait, and
 * only the last one is sent when the wait ends. An empty string is sent at once, completion
 * flushes the pending text before completing, and an item that is not text ends the stream with a
 * ClassCastException and disposes the upstream. The Recorder uses a thread-safe list and a latch
 * because the debounced item arrives on another thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TimeoutDebouncerTest {

    static class Recorder implements Observer {
        final List<Object> events = new CopyOnWriteArrayList<>();
        /**
         * Counts down on the first onNext, so the test can wait for the debounced item without a
         * fixed sleep.
         */
        final CountDownLatch next = new CountDownLatch(1);

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v); next.countDown(); }
        public void onError(Throwable e) { events.add(e); }
        public void onComplete() { events.add("done"); }
    }

    @Test
    public void typingFastLetsOnlyTheLastTextThroughAfterTheQuietTime() throws Exception {
        Recorder down = new Recorder();
        TimeoutDebouncer debouncer = new TimeoutDebouncer(down);
        debouncer.onSubscribe(new CompositeDisposable((byte) 0));
        long start = System.nanoTime();
        debouncer.onNext("a");
        debouncer.onNext("ab");
        assertTrue(down.next.await(5, TimeUnit.SECONDS));
        // At least 340 ms pass between the first item and the delivery, a lower bound on the quiet
        // time that the second item restarted.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(340));
        // The extra wait gives a late "a" time to show up; the list must still hold only "ab".
        Thread.sleep(500);
        assertEquals(List.of("ab"), down.events);
    }

    @Test
    public void emptyTextPassesAtOnce() {
        Recorder down = new Recorder();
        TimeoutDebouncer debouncer = new TimeoutDebouncer(down);
        debouncer.onSubscribe(new CompositeDisposable((byte) 0));
        debouncer.onNext("a");
        debouncer.onNext("");
        // The "" is already there when onNext returns, with no waiting.
        assertEquals(List.of(""), down.events);
    }

    @Test
    public void completionDeliversThePendingTextFirst() {
        Recorder down = new Recorder();
        TimeoutDebouncer debouncer = new TimeoutDebouncer(down);
        debouncer.onSubscribe(new CompositeDisposable((byte) 0));
        debouncer.onNext("abc");
        // Completion is synchronous: "abc" goes out ahead of "done" without waiting out the quiet
        // time.
        debouncer.onComplete();
        assertEquals(List.of("abc", "done"), down.events);
    }

    @Test
    public void aNonTextItemEndsTheStreamWithTheError() {
        Recorder down = new Recorder();
        TimeoutDebouncer debouncer = new TimeoutDebouncer(down);
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        debouncer.onSubscribe(upstream);
        // 42 is an Integer, so the cast to text fails; the error is the first event downstream and
        // the upstream disposable ends up disposed.
        debouncer.onNext(42);
        assertTrue(down.events.get(0) instanceof ClassCastException);
        assertTrue(upstream.isDisposed());
    }
}

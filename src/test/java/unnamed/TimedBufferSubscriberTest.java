/*
 * Tests TimedBufferSubscriber, which gathers items into a list, sends the list downstream each
 * time run is called as a timer tick, and on completion sends what is left and then completes.
 * Emission is guarded by the wip counter: while it is non-zero, ticks and completion only put
 * their lists on a queue, which the emitter holding wip drains later through AppUtils.drainQueue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TimedBufferSubscriberTest {

    static final class Recorder implements Observer {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSubscribe(Disposable2 disposable) {
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void tickEmitsBufferAndCompletionDrainsTheRest() {
        Recorder recorder = new Recorder();
        // Both tests call run directly as the timer tick, so they need no real timer.
        TimedBufferSubscriber buffer = new TimedBufferSubscriber(new Subscriber(recorder), null);
        // The buffer list is set by hand to an empty ArrayList before any onNext.
        buffer.buffer = new ArrayList();
        buffer.onNext("a");
        buffer.onNext("b");
        // The tick sends ["a", "b"] and starts a new list, so "c" goes out alone when onComplete
        // flushes it.
        buffer.run();
        buffer.onNext("c");
        buffer.onComplete();
        // Each tick's list arrives as a single onNext, so the Recorder sees lists rather than
        // single items.
        assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c"), "complete"), recorder.events);
    }

    @Test
    public void listsQueuedWhileAnotherThreadEmitsAreDrainedInOrder() {
        Recorder recorder = new Recorder();
        TimedBufferSubscriber buffer = new TimedBufferSubscriber(new Subscriber(recorder), null);
        buffer.buffer = new ArrayList();
        // Another emitter is active, so the tick and the completion only queue their lists.
        buffer.wip.set(1);
        buffer.onNext("a");
        buffer.run();
        buffer.onNext("b");
        buffer.onComplete();
        // With wip held, the tick and onComplete each queued a list and nothing was sent
        // downstream.
        assertEquals(0, recorder.events.size());
        // The active emitter's drain delivers both lists, then completes once the queue is empty.
        AppUtils.drainQueue(buffer.queue, buffer.downstream, null, buffer);
        assertEquals(Arrays.asList(Arrays.asList("a"), Arrays.asList("b"), "complete"), recorder.events);
    }
}

/*
 * Tests BackpressureBufferSubscriber, which sits between an upstream subscription and a
 * DownstreamSubscriber. It asks upstream for everything, queues items in a bounded buffer, and
 * passes them on only as the consumer requests them. Source records the last request amount and
 * any cancel. SlowConsumer records what arrives and never requests on its own, so each test drives
 * demand through the subscription it was handed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BackpressureBufferSubscriberTest {
    static final class Source implements UpstreamSubscription {
        long requested;
        boolean cancelled;

        @Override
        public void request(long n) {
            // Keeps only the latest amount, not a running sum.
            requested = n;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    static final class SlowConsumer implements DownstreamSubscriber {
        UpstreamSubscription subscription;
        final List<Object> items = new ArrayList<>();
        Throwable error;
        boolean completed;

        @Override
        public void onSubscribe(UpstreamSubscription subscription) {
            this.subscription = subscription;
        }

        @Override
        public void onNext(Object value) {
            items.add(value);
        }

        @Override
        public void onError(Throwable error) {
            this.error = error;
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }

    @Test
    public void buffersFastSourceUntilConsumerRequests() {
        SlowConsumer consumer = new SlowConsumer();
        BackpressureBufferSubscriber buffer = new BackpressureBufferSubscriber(consumer, 8);
        Source source = new Source();
        buffer.onSubscribe(source);
        // The buffer asks upstream for Long.MAX_VALUE, which counts as unbounded, as soon as it
        // subscribes.
        assertEquals(Long.MAX_VALUE, source.requested);

        for (int i = 1; i <= 5; i++) {
            buffer.onNext(i);
        }
        buffer.onComplete();
        // Nothing reaches the consumer before it requests, even after onComplete.
        assertTrue(consumer.items.isEmpty());

        consumer.subscription.request(2);
        assertEquals(Arrays.asList(1, 2), consumer.items);
        assertTrue(!consumer.completed);

        // Completion waits until the rest of the buffer is delivered.
        consumer.subscription.request(10);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), consumer.items);
        assertTrue(consumer.completed);
        assertNull(consumer.error);
    }

    @Test
    public void fullBufferCancelsSourceAndFailsWithoutDeliveringQueuedItems() {
        SlowConsumer consumer = new SlowConsumer();
        // With capacity 4, the fifth item overflows.
        BackpressureBufferSubscriber buffer = new BackpressureBufferSubscriber(consumer, 4);
        Source source = new Source();
        buffer.onSubscribe(source);

        for (int i = 1; i <= 5; i++) {
            buffer.onNext(i);
        }
        assertTrue(source.cancelled);
        assertTrue(consumer.error instanceof ResourceException);
        assertEquals("Buffer is full", consumer.error.getMessage());
        // Overflow cancels upstream and fails with ResourceException "Buffer is full", dropping
        // the four queued items instead of delivering them.
        assertTrue(consumer.items.isEmpty());
    }

    @Test
    public void requestsSaturateAtUnboundedAndAreThenNotDecremented() {
        SlowConsumer consumer = new SlowConsumer();
        BackpressureBufferSubscriber buffer = new BackpressureBufferSubscriber(consumer, 8);
        buffer.onSubscribe(new Source());
        // MAX_VALUE - 1 plus 5 would overflow a long, so the counter is capped at Long.MAX_VALUE.
        consumer.subscription.request(Long.MAX_VALUE - 1);
        consumer.subscription.request(5);
        assertEquals(Long.MAX_VALUE, buffer.requested.get());

        buffer.onNext("a");
        buffer.onNext("b");
        assertEquals(Arrays.asList("a", "b"), consumer.items);
        // At Long.MAX_VALUE, demand counts as unbounded, so delivering items leaves it unchanged.
        assertEquals(Long.MAX_VALUE, buffer.requested.get());
    }
}

/*
 * Drives FlatMapSubscriber by hand, calling onSubscribe, onNext and onComplete as an upstream
 * would. The mapper turns each value into a CompletionSource whose observer is stored in inners,
 * so a test can later complete or fail each inner source. Recorder logs downstream signals in
 * order, and Upstream logs demand and cancellation. The tests show that downstream completes only
 * after upstream and every inner source complete, that the first error ends the stream and cancels
 * everything else, and that dispose stops further mapping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FlatMapSubscriberTest {

    /**
     * Errors are stored as the Throwable itself, so assertions can compare them by identity with
     * the thrown instance.
     */
    static class Recorder implements SingleObserver {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) { events.add("subscribed"); }
        public void onComplete() { events.add("done"); }
        public void onError(Throwable e) { events.add(e); }
    }

    /**
     * Stands in for the upstream subscription. Its requests list shows how much demand
     * FlatMapSubscriber asked for.
     */
    static class Upstream implements UpstreamSubscription {
        final List<Long> requests = new ArrayList<>();
        boolean cancelled;

        public void request(long n) { requests.add(n); }
        public void cancel() { cancelled = true; }
    }

    // Each mapped value becomes a source that keeps its observer for the test to end.
    final List<SingleObserver> inners = new ArrayList<>();
    /**
     * Each inner source gives its observer a fresh disposable before storing it, so inners.get(i)
     * belongs to the i-th value passed to onNext.
     */
    final ValueMapper mapper = value -> (CompletionSource) observer -> {
        observer.onSubscribe(new CompositeDisposable((byte) 0));
        inners.add(observer);
    };

    @Test
    public void completesOnlyWhenUpstreamAndEveryMappedSourceHaveCompleted() {
        Recorder down = new Recorder();
        Upstream upstream = new Upstream();
        FlatMapSubscriber flatMap = new FlatMapSubscriber(down, mapper);
        flatMap.onSubscribe(upstream);
        flatMap.onNext("a");
        flatMap.onNext("b");
        // Upstream completes while both inner sources are still running, so downstream completion
        // has to wait for them.
        flatMap.onComplete();
        inners.get(0).onComplete();
        assertEquals(List.of("subscribed"), down.events);
        inners.get(1).onComplete();
        assertEquals(List.of("subscribed", "done"), down.events);
        // A single request of Long.MAX_VALUE shows the subscriber asks for unbounded demand once
        // and never again.
        assertEquals(List.of(Long.MAX_VALUE), upstream.requests);
    }

    @Test
    public void anInnerErrorCancelsUpstreamAndTheOtherSources() {
        Recorder down = new Recorder();
        Upstream upstream = new Upstream();
        FlatMapSubscriber flatMap = new FlatMapSubscriber(down, mapper);
        flatMap.onSubscribe(upstream);
        flatMap.onNext("a");
        flatMap.onNext("b");
        RuntimeException boom = new RuntimeException();
        inners.get(0).onError(boom);
        // A completion that arrives after the error must not add a second terminal signal, so the
        // events end at boom.
        inners.get(1).onComplete();
        assertEquals(List.of("subscribed", boom), down.events);
        assertTrue(upstream.cancelled);
        // The inner observers are themselves Disposable2; the surviving one being disposed shows
        // the error tore down its sibling.
        assertTrue(((Disposable2) inners.get(1)).isDisposed());
        assertTrue(flatMap.isDisposed());
    }

    @Test
    public void aThrowingMapperEndsTheStream() {
        Recorder down = new Recorder();
        Upstream upstream = new Upstream();
        IllegalStateException boom = new IllegalStateException();
        // The mapper throws before any inner source exists, so the failure is raised inside onNext
        // itself.
        FlatMapSubscriber flatMap = new FlatMapSubscriber(down, value -> { throw boom; });
        flatMap.onSubscribe(upstream);
        flatMap.onNext("a");
        assertEquals(List.of("subscribed", boom), down.events);
        assertTrue(upstream.cancelled);
    }

    @Test
    public void disposeCancelsUpstreamAndEveryRunningSource() {
        Recorder down = new Recorder();
        Upstream upstream = new Upstream();
        FlatMapSubscriber flatMap = new FlatMapSubscriber(down, mapper);
        flatMap.onSubscribe(upstream);
        flatMap.onNext("a");
        flatMap.onNext("b");
        flatMap.dispose();
        // A value sent after dispose is not mapped, which the inners size of 2 confirms.
        flatMap.onNext("c");
        assertTrue(upstream.cancelled);
        assertTrue(((Disposable2) inners.get(0)).isDisposed());
        assertTrue(((Disposable2) inners.get(1)).isDisposed());
        assertEquals(2, inners.size());
        assertEquals(List.of("subscribed"), down.events);
    }
}

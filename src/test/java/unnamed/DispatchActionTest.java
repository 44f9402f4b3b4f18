/*
 * Drives DispatchAction in three modes picked by its code. Code 0 filters a single value with a
 * predicate, and 1 subscribes a source only after a completable finishes normally. Code 2 maps a
 * value to a new source and forwards that source's items. Small hand-written sources emit
 * synchronously, and Recorder logs every signal in order, so each test compares the full event
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatchActionTest {

    /**
     * Keeps the Disposable2 from onSubscribe so a test can dispose the whole chain from the
     * downstream end.
     */
    static final class Recorder implements ResultObserver2 {
        final List<Object> events = new ArrayList<>();
        Disposable2 disposable;

        @Override public void onSubscribe(Disposable2 d) { disposable = d; }
        @Override public void onNext(Object item) { events.add(item); }
        @Override public void onComplete() { events.add("complete"); }
        @Override public void onError(Throwable e) { events.add(e); }
    }

    /** A single that hands its observer an upstream flag, then the value. */
    static final class Just extends CacheValue {
        final Object value;
        final ExecutorHolder2 upstream = new ExecutorHolder2((byte) 0);

        Just(Object value) { this.value = value; }

        @Override
        public void subscribeActual(SingleValueObserver observer) {
            observer.c(upstream);
            if (!upstream.isDisposed()) {
                observer.onSuccess(value);
            }
        }
    }

    /**
     * Completes or fails immediately after subscribing, depending on whether an error was given.
     */
    static final class Completion implements CompletableTarget {
        final Throwable error;
        Completion(Throwable error) { this.error = error; }

        @Override
        public void e(SingleObserver observer) {
            observer.onSubscribe(new ExecutorHolder2((byte) 0));
            if (error == null) {
                observer.onComplete();
            } else {
                observer.onError(error);
            }
        }
    }

    @Test
    public void filterPassesMatchingValueAndCompletesEmptyOtherwise() {
        Payload startsWithA = v -> ((String) v).startsWith("a");
        Recorder hit = new Recorder();
        new DispatchAction(new Just("alice"), startsWithA, (byte) 0).subscribe(hit);
        // A matching value yields onNext alone; no completion is recorded after it.
        assertEquals(List.of("alice"), hit.events);

        Recorder miss = new Recorder();
        new DispatchAction(new Just("bob"), startsWithA, (byte) 0).subscribe(miss);
        // A value the predicate rejects ends the stream with just a completion.
        assertEquals(List.of("complete"), miss.events);
    }

    @Test
    public void sourceIsSubscribedOnlyAfterCompletion() {
        List<Task> subscribed = new ArrayList<>();
        Source source = task -> {
            subscribed.add(task);
            ResultObserver2 inner = (ResultObserver2) task;
            inner.onSubscribe(new ExecutorHolder2((byte) 0));
            inner.onNext("value");
        };
        Recorder ok = new Recorder();
        new DispatchAction(new Completion(null), source, (byte) 1).subscribe(ok);
        assertEquals(List.of("value"), ok.events);

        Recorder failed = new Recorder();
        IllegalStateException error = new IllegalStateException("boom");
        new DispatchAction(new Completion(error), source, (byte) 1).subscribe(failed);
        assertEquals(List.of(error), failed.events);
        // Only the successful run reached the source; the error went straight to the observer.
        assertEquals(1, subscribed.size());
    }

    @Test
    public void flatMapSubscribesMappedSourceAndDisposesThroughParent() {
        ExecutorHolder2 innerUpstream = new ExecutorHolder2((byte) 0);
        // The mapper appends "!" to the value, so "hi" arrives as "hi!".
        Consumer2 mapper = v -> (EventSource) o -> {
            o.onSubscribe(innerUpstream);
            o.onNext(v + "!");
        };
        Recorder recorder = new Recorder();
        new DispatchAction(new Just("hi"), mapper, (byte) 2).subscribe(recorder);
        assertEquals(List.of("hi!"), recorder.events);
        assertFalse(innerUpstream.isDisposed());
        // Disposing the downstream handle reaches the upstream that the mapped source subscribed
        // with.
        recorder.disposable.dispose();
        assertTrue(innerUpstream.isDisposed());
    }

    @Test
    public void failingMapperEndsWithError() {
        RuntimeException error = new RuntimeException("no source");
        // A mapper that throws turns into onError carrying the same exception.
        Consumer2 mapper = v -> { throw error; };
        Recorder recorder = new Recorder();
        new DispatchAction(new Just("hi"), mapper, (byte) 2).subscribe(recorder);
        assertEquals(List.of(error), recorder.events);
    }
}

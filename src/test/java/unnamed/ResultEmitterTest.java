/*
 * Exercises ResultEmitter in each mode byte against hand-driven or scripted sources, recording
 * what reaches a downstream Observer. Mode 0 maps each item through an OperatorFunction, and mode
 * 1 runs an OperatorCallback before forwarding the item. Mode 2 subscribes upstream on a
 * scheduler, and mode 3 buffers items into a supplied collection that it emits on completion.
 * Other tests check that disposing downstream reaches upstream, and how a failing function, an
 * upstream error and a failing supplier end the stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ResultEmitterTest {

    static class Recorder implements Observer {
        /**
         * A copy-on-write list because in mode 2 events arrive on a scheduler thread while the
         * test thread reads them.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();
        /**
         * Counted down on either terminal event, so the asynchronous mode-2 test can wait for the
         * stream to end.
         */
        final CountDownLatch end = new CountDownLatch(1);

        public void onSubscribe(Disposable2 d) {}
        public void onNext(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); end.countDown(); }
        public void onComplete() { events.add("done"); end.countDown(); }
    }

    // A source the test drives by hand.
    static class Manual extends SubjectObservable {
        /**
         * Each subscriber is kept so a test can call onNext, onError and onComplete on it
         * directly; the tests only use index 0.
         */
        final List<Observer> observers = new ArrayList<>();
        /**
         * Handed to every subscriber as its upstream, so a test can check afterwards whether
         * disposal reached it.
         */
        final CompositeDisposable upstream = new CompositeDisposable((byte) 0);

        @Override
        public void subscribeActual(Observer observer) {
            observer.onSubscribe(upstream);
            observers.add(observer);
        }
    }

    @Test
    public void modeZeroMapsEachItem() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        // onResult subscribes to the source right away, so the emitter's inner observer is in the
        // list before items are pushed.
        new ResultEmitter(source, (OperatorFunction) value -> value + "!", (byte) 0).onResult(down);
        source.observers.get(0).onNext("a");
        source.observers.get(0).onNext("b");
        source.observers.get(0).onComplete();
        assertEquals(List.of("a!", "b!", "done"), down.events);
    }

    @Test
    public void disposingTheHandleDisposesUpstream() {
        Manual source = new Manual();
        List<Disposable2> handles = new ArrayList<>();
        Recorder down = new Recorder() {
            @Override
            public void onSubscribe(Disposable2 d) { handles.add(d); }
        };
        new ResultEmitter(source, (OperatorFunction) value -> value, (byte) 0).onResult(down);
        // The handle downstream got in onSubscribe belongs to the emitter; disposing it must reach
        // the Manual's upstream disposable.
        handles.get(0).dispose();
        assertTrue(source.upstream.isDisposed());
    }

    @Test
    public void aFailingFunctionDisposesUpstreamAndEndsWithItsError() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        IllegalStateException failure = new IllegalStateException("no");
        new ResultEmitter(source, (OperatorCallback) value -> { throw failure; }, (byte) 1).onResult(down);
        source.observers.get(0).onNext("a");
        // This item arrives after the failure and must not reach downstream, so the events hold
        // only the thrown exception, with no completion.
        source.observers.get(0).onNext("b");
        assertEquals(List.of(failure), down.events);
        assertTrue(source.upstream.isDisposed());
    }

    @Test
    public void modeOneCallsTheCallbackBeforePassingTheItemOn() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        List<Object> seen = new ArrayList<>();
        // The callback records how many events downstream had already seen; 0 shows it ran before
        // the item was forwarded.
        new ResultEmitter(source, (OperatorCallback) value -> seen.add("saw " + value + " after " + down.events.size()), (byte) 1).onResult(down);
        source.observers.get(0).onNext("a");
        assertEquals(List.of("saw a after 0"), seen);
        assertEquals(List.of("a"), down.events);
    }

    @Test
    public void modeTwoSubscribesUpstreamOnTheScheduler() throws Exception {
        List<String> threads = new CopyOnWriteArrayList<>();
        SubjectObservable source = new SubjectObservable() {
            @Override
            public void subscribeActual(Observer observer) {
                threads.add(Thread.currentThread().getName());
                observer.onSubscribe(new CompositeDisposable((byte) 0));
                observer.onNext("x");
                observer.onComplete();
            }
        };
        Recorder down = new Recorder();
        // A scheduler is passed in place of a function, and the source records the name of the
        // thread that subscribes it.
        new ResultEmitter(source, DeviceSchedulers.background, (byte) 2).onResult(down);
        // Delivery happens on another thread, so the test waits for a terminal event for at most
        // five seconds.
        assertTrue(down.end.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("x", "done"), down.events);
        // A thread name different from the test's shows the subscription was moved off the calling
        // thread.
        assertNotEquals(Thread.currentThread().getName(), threads.get(0));
    }

    @Test
    public void otherModesCollectTheItemsAndEmitThemOnCompletion() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        new ResultEmitter(source, (CollectionSupplier) ArrayList::new, (byte) 3).onResult(down);
        source.observers.get(0).onNext("a");
        source.observers.get(0).onNext("b");
        // Nothing is emitted per item; the collection is delivered once, followed by completion.
        assertEquals(List.of(), down.events);
        source.observers.get(0).onComplete();
        assertEquals(List.of(List.of("a", "b"), "done"), down.events);
    }

    @Test
    public void anUpstreamErrorDropsTheCollectedItems() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        IllegalStateException failure = new IllegalStateException("no");
        new ResultEmitter(source, (CollectionSupplier) ArrayList::new, (byte) 3).onResult(down);
        source.observers.get(0).onNext("a");
        source.observers.get(0).onError(failure);
        // The onComplete after onError must be ignored, and the collected "a" is never emitted.
        source.observers.get(0).onComplete();
        assertEquals(List.of(failure), down.events);
    }

    @Test
    public void aFailingSupplierEndsWithItsErrorWithoutSubscribingUpstream() {
        Manual source = new Manual();
        Recorder down = new Recorder();
        IllegalStateException failure = new IllegalStateException("no");
        new ResultEmitter(source, (CollectionSupplier) () -> { throw failure; }, (byte) 3).onResult(down);
        // The supplier runs before any subscription, so its exception goes straight downstream and
        // the source never receives an observer.
        assertEquals(List.of(failure), down.events);
        assertEquals(0, source.observers.size());
    }
}

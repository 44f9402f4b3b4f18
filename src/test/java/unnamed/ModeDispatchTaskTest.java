/*
 * Tests ModeDispatchTask against a synchronous source. Just calls c() with a fresh
 * CompositeDisposable and then delivers its value inside execute. Recorder logs every signal in
 * order, so each assertion sees the whole sequence. With byte 1 the mapper's result is emitted as
 * the value; with byte 0 the mapper returns another source, and that source's value is emitted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ModeDispatchTaskTest {

    /**
     * Logs the c() call as the marker "subscribed", then values and errors as they arrive.
     */
    static class Recorder implements SingleValueObserver {
        final List<Object> events = new ArrayList<>();

        public void c(Disposable2 d) { events.add("subscribed"); }
        public void onSuccess(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
    }

    // A single that succeeds at once with its value.
    static class Just extends ImageLoader {
        final Object value;

        Just(Object value) { this.value = value; }

        @Override
        public void execute(SingleValueObserver observer) {
            observer.c(new CompositeDisposable((byte) 0));
            observer.onSuccess(value);
        }
    }

    @Test
    public void mapsTheValueThroughTheMapper() {
        Recorder down = new Recorder();
        // "a" is mapped to "a!" and arrives right after the subscription marker.
        new ModeDispatchTask(new Just("a"), value -> value + "!", (byte) 1).subscribe(down);
        assertEquals(List.of("subscribed", "a!"), down.events);
    }

    @Test
    public void aFailingOrNullMapperEndsWithTheError() {
        IllegalStateException failure = new IllegalStateException("no");
        Recorder failed = new Recorder();
        // A throwing mapper ends the stream with that same exception instance, not a wrapper.
        new ModeDispatchTask(new Just("a"), value -> { throw failure; }, (byte) 1).subscribe(failed);
        assertEquals(List.of("subscribed", failure), failed.events);

        Recorder nothing = new Recorder();
        new ModeDispatchTask(new Just("a"), value -> null, (byte) 1).subscribe(nothing);
        // A null result from the mapper turns into a NullPointerException as the second event.
        assertTrue(nothing.events.get(1) instanceof NullPointerException);
    }

    @Test
    public void modeZeroHandsOnTheValueOfTheMappedSingle() {
        Recorder down = new Recorder();
        // The mapper returns Just("ab"), and the recorder gets that source's value rather than the
        // source object.
        new ModeDispatchTask(new Just("a"), value -> new Just(value + "b"), (byte) 0).subscribe(down);
        assertEquals(List.of("subscribed", "ab"), down.events);
    }
}

/*
 * Tests ResumeOnErrorObserver, which on its first error asks a mapper for a CompletionSource and
 * subscribes itself to it, so later signals reach the downstream SingleObserver. A second error
 * goes downstream without calling the mapper again, and completion of the fallback completes
 * downstream. A mapper that throws is reported as a CompositeException holding both errors, and
 * dispose reaches the current upstream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.exceptions.CompositeException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResumeOnErrorObserverTest {

    static class Recorder implements SingleObserver {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Disposable2 d) { events.add("subscribed"); }
        public void onComplete() { events.add("done"); }
        public void onError(Throwable e) { events.add(e); }
    }

    @Test
    public void firstErrorSwitchesToTheFallbackAndASecondErrorGoesDownstream() {
        Recorder down = new Recorder();
        List<Object> mapped = new ArrayList<>();
        List<SingleObserver> fallbackObservers = new ArrayList<>();
        ResumeOnErrorObserver resume = new ResumeOnErrorObserver(down, error -> {
            mapped.add(error);
            // The fallback source only records the observer subscribed to it, so the test can
            // check that the observer resubscribed itself.
            return (CompletionSource) fallbackObservers::add;
        });
        resume.onSubscribe(new CompositeDisposable((byte) 0));
        RuntimeException first = new RuntimeException("first");
        resume.onError(first);
        assertEquals(List.of(first), mapped);
        assertSame(resume, fallbackObservers.get(0));
        // Downstream has seen nothing yet, because the first error was absorbed by switching to
        // the fallback.
        assertTrue(down.events.isEmpty());

        RuntimeException second = new RuntimeException("second");
        resume.onError(second);
        assertEquals(List.of(second), down.events);
        assertEquals(1, mapped.size());
    }

    @Test
    public void fallbackCompletionCompletesDownstream() {
        Recorder down = new Recorder();
        // The fallback completes whatever subscribes to it at once, and downstream records only
        // the completion, with no onSubscribe event.
        ResumeOnErrorObserver resume = new ResumeOnErrorObserver(down, error -> (CompletionSource) SingleObserver::onComplete);
        resume.onError(new RuntimeException());
        assertEquals(List.of("done"), down.events);
    }

    @Test
    public void failingMapperReportsBothErrorsTogether() {
        Recorder down = new Recorder();
        IllegalStateException mapperError = new IllegalStateException();
        ResumeOnErrorObserver resume = new ResumeOnErrorObserver(down, error -> { throw mapperError; });
        RuntimeException original = new RuntimeException();
        resume.onError(original);
        CompositeException reported = (CompositeException) down.events.get(0);
        // The original error comes first in the composite, followed by the mapper's own exception.
        assertEquals(List.of(original, mapperError), reported.getExceptions());
    }

    @Test
    public void disposeDisposesTheCurrentUpstream() {
        // The mapper would return null, but no error is signalled here, so it is never called.
        ResumeOnErrorObserver resume = new ResumeOnErrorObserver(new Recorder(), error -> null);
        CompositeDisposable upstream = new CompositeDisposable((byte) 0);
        resume.onSubscribe(upstream);
        resume.dispose();
        assertTrue(upstream.isDisposed());
        assertTrue(resume.isDisposed());
    }
}

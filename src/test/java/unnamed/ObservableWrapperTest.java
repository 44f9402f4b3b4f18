/*
 * Tests ObservableWrapper, which subscribes to a source single and replaces its error with either
 * a function's result or a fixed value. The two source factories call the observer synchronously
 * inside subscribeActual. Recorder stores each success value or error in arrival order, so the
 * first event is the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ObservableWrapperTest {

    /**
     * The source signals the given error immediately, without calling the observer's subscription
     * method first.
     */
    static CacheValue failing(final Throwable error) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.onError(error);
            }
        };
    }

    static CacheValue just(final Object value) {
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.onSuccess(value);
            }
        };
    }

    static final class Recorder implements SingleValueObserver {
        final List<Object> events = new ArrayList<>();

        /**
         * The subscription handle is ignored because no test disposes.
         */
        public void c(Disposable2 disposable) {
        }

        public void onSuccess(Object value) {
            events.add(value);
        }

        public void onError(Throwable error) {
            events.add(error);
        }
    }

    @Test
    public void errorIsReplacedByFunctionResultOrFixedValue() {
        Recorder byFunction = new Recorder();
        // The arguments are the source, the error-mapping function and the fixed value; here the
        // function receives the original error and yields "fallback:db".
        new ObservableWrapper(failing(new IllegalStateException("db")), e -> "fallback:" + ((Throwable) e).getMessage(), null)
                .subscribe(byFunction);
        assertEquals("fallback:db", byFunction.events.get(0));

        Recorder byValue = new Recorder();
        // With no function, the fixed value is emitted instead.
        new ObservableWrapper(failing(new IllegalStateException()), null, "fixed").subscribe(byValue);
        assertEquals("fixed", byValue.events.get(0));

        Recorder success = new Recorder();
        // A successful source passes its value through, and the function is not applied.
        new ObservableWrapper(just(7), e -> "unused", null).subscribe(success);
        assertEquals(7, success.events.get(0));
    }

    @Test
    public void nullOrFailingFallbackEndsWithError() {
        IllegalStateException original = new IllegalStateException("db");
        Recorder nullValue = new Recorder();
        new ObservableWrapper(failing(original), e -> null, null).subscribe(nullValue);
        Throwable npe = (Throwable) nullValue.events.get(0);
        // A function that returns null ends in a NullPointerException whose cause is the original
        // error.
        assertTrue(npe instanceof NullPointerException);
        assertEquals(original, npe.getCause());

        Recorder throwing = new Recorder();
        new ObservableWrapper(failing(original), e -> { throw new RuntimeException("mapper"); }, null).subscribe(throwing);
        // A throwing function ends in a CompositeException holding two errors: the original one
        // and the function's own.
        assertTrue(throwing.events.get(0) instanceof io.reactivex.exceptions.CompositeException);
        assertEquals(2, ((io.reactivex.exceptions.CompositeException) throwing.events.get(0)).size());
    }
}

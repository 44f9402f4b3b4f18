/*
 * Base of a source that gives at most one value, or completes empty, or fails. subscribe hands the
 * observer to subscribeActual; a failure thrown there is reported and rethrown as the cause of a
 * NullPointerException, as the observer can no longer be told of it.
 */
package unnamed;

import java.util.Objects;

public abstract class DispatchBase implements EventSource {
    /** For a video capture source: the session its stream is set up in. */
    public SessionConfigBuilder sessionBuilder;

    @Override
    public final void subscribe(ResultObserver2 observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            ErrorLogger.onError(error);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(error);
            throw npe;
        }
    }

    public abstract void subscribeActual(ResultObserver2 observer);

    /** A source giving value at once. */
    public static DispatchBase of(Object value) {
        return new DispatchBase() {
            @Override
            public void subscribeActual(ResultObserver2 observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onNext(value);
            }
        };
    }
}

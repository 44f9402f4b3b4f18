/*
 * A source that yields exactly one value or an error. j subscribes an observer; subclasses do the
 * work in k. A failure thrown by k is reported and rethrown as the cause of a
 * NullPointerException, as no observer can be told of it any more.
 */
package unnamed;

import java.util.Objects;

public abstract class SingleValueSource {

    public final void j(SingleValueObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            k(observer);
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

    public abstract void k(SingleValueObserver observer);
}

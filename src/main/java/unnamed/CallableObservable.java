/*
 * A stream whose values a callback pushes: each observer gets its own emitter, handed to the
 * source callback after the observer has received it as its Disposable2. A callback that throws
 * ends that observer's stream with the error.
 */
package unnamed;

public final class CallableObservable extends SubjectObservable {
    public final Consumer3 source;
    public final byte kind;

    public CallableObservable(Consumer3 source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ResultSubscriber2 emitter = new ResultSubscriber2(observer);
        observer.onSubscribe(emitter);
        try {
            this.source.accept(emitter);
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            emitter.onError(error);
        }
    }
}

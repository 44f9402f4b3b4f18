/*
 * A single value computed by a Callable when subscribed (kind 5); a thrown exception is the
 * error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask extends Single {
    public final Callable callable;
    public final byte kind;

    public CallableTask(Callable callable, byte kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Object> observer) {
        io.reactivex.Single.fromCallable(callable).subscribe(observer);
    }
}

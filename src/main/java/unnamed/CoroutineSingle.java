/*
 * A Single giving the result of one task, run when subscribed (on the subscribing thread, so
 * subscribeOn picks where). kind 5: placing a call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CoroutineSingle extends Single {
    public final Callable<?> task;
    public final byte kind;

    public CoroutineSingle(Callable<?> task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(io.reactivex.SingleObserver<? super Object> observer) {
        io.reactivex.Single.<Object>fromCallable(task).subscribe(observer);
    }
}

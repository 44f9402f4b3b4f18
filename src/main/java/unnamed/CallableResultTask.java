/*
 * A task of the account service's task queue that completes a result (kind 4, Scope2 apply_2
 * type 3): it runs callback and gives the result its value, or the error callback threw.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableResultTask implements Runnable {
    public final SingleValueObserver result;
    public final Callable<?> callback;
    public final byte kind;

    /** result must also be a SingleValueObserver (a SingleSubject2), as it is given the outcome. */
    public CallableResultTask(SingleResult result, Callable<?> callback, byte kind) {
        this.result = (SingleValueObserver) result;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = callback.call();
        } catch (Throwable error) {
            result.onError(error);
            return;
        }
        result.onSuccess(value);
    }
}

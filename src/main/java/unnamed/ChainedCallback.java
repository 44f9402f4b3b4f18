/*
 * A future that follows another: once the input future completes, run hands its value to the
 * function and this future then takes the outcome of the future the function returns. A failed or
 * cancelled input fails or cancels this future without calling the function; cancelling this
 * future cancels the input as well.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ChainedCallback extends AbstractResolvableFuture implements Runnable {
    public final Resettable function;
    public final ListenableFuture input;

    public ChainedCallback(Resettable function, ListenableFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = AppUtils.getUninterruptibly(input);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        }
        try {
            ListenableFuture output = function.apply(value);
            if (output == null) {
                setException(new NullPointerException("Function returned a null future"));
                return;
            }
            setFuture(output);
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            input.cancel(wasInterrupted());
        }
    }
}

/*
 * Listener added to a future: once the future is done it hands the outcome to a completer, the
 * value through set and a failure (the cause of an ExecutionException) through setException.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ListenerRelay implements Runnable {
    public final ListenableFuture future;
    public final CallbackToFutureAdapter.Completer completer;
    public final byte kind;

    public ListenerRelay(ListenableFuture future, CallbackToFutureAdapter.Completer completer, byte kind) {
        this.future = future;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = AppUtils.getDone(future);
        } catch (ExecutionException e) {
            completer.setException(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            // A cancelled future lands here as a CancellationException.
            completer.setException(e);
            return;
        }
        completer.set(value);
    }
}

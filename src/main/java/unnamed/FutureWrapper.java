/*
 * Resolver behind AppUtils.toFuture: the new future takes the wrapped future's outcome, but
 * cancelling the new future leaves the wrapped one running.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureWrapper implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final byte kind;

    public FutureWrapper(ListenableFuture future, byte kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AppUtils.addCallbackOn(false, future, completer, DefaultDispatcher.getInstance());
        return "nonCancellationPropagating[" + future + "]";
    }
}

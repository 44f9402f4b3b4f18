/*
 * Completion callback whose kind picks what it does with the Throwable it receives. Kind 0 records
 * a failure on a ResultReporter and closes its resource; any other kind cancels a
 * ListenableFuture. Both paths return UnitResult.a.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableCancelOrCloseHandler extends ByteValue implements Transform2 {
    public final byte kind;
    public final Object payload;

    public ListenableCancelOrCloseHandler(Object payload, byte kind) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        Object unit = UnitResult.a;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // Reports the failure, then closes the resource if it was ever created
                Throwable throwable = (Throwable) object;
                ResultReporter resultReporter = (ResultReporter) payload;
                Lazy lazy = resultReporter.resource;
                // A null throwable means normal completion, so nothing is reported, but the
                // resource is still closed.
                if (throwable != null) {
                    resultReporter.outcome.complete(new ErrorResult(throwable));
                }
                if (lazy.isInitialized()) {
                    ((ClosableHandle) lazy.getValue()).close();
                }
                return unit;
            }
            default: {
                Throwable throwable2 = (Throwable) object;
                ListenableFuture listenableFuture = (ListenableFuture) payload;
                // Passing false cancels without interrupting work that is already running.
                listenableFuture.cancel(false);
                return unit;
            }
        }
    }
}

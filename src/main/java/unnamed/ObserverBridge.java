/*
 * Observer of an operation that lets a BlockingWaiter go when the operation ends. Kind 8: on
 * completion the action runs first (its failure counts as the operation's), on failure the error
 * is kept for the waiter.
 */
package unnamed;

public final class ObserverBridge implements SingleObserver {
    public final BlockingWaiter waiter;
    public final RunnableAction action;
    public final byte kind;

    public ObserverBridge(BlockingWaiter waiter, RunnableAction action, byte kind) {
        this.waiter = waiter;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
    }

    @Override
    public void onComplete() {
        try {
            action.run();
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            waiter.error = error;
        }
        waiter.countDown();
    }

    @Override
    public void onError(Throwable error) {
        waiter.error = error;
        waiter.countDown();
    }
}

/*
 * Subscribes the downstream observer to the target source through a wrapper chosen by kind. The
 * wrapper pairs the observer with the action, used as a Payload, a Source or a Consumer2.
 */
package unnamed;

public final class DispatchAction extends DispatchBase {
    public final byte kind;
    public final Object target;
    public final Object action;

    public DispatchAction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.action = obj2;
    }

    @Override
    public final void subscribeActual(ResultObserver2 observer) {
        switch (this.kind) {
            case 0:
                ((CacheValue) this.target).subscribe(new ImageSubscriber(observer, (Payload) this.action, (byte) 3));
                return;
            case 1:
                ((CompletableTarget) this.target).subscribe(new DisposableSubscription(observer, (Source) this.action, (byte) 3));
                return;
            // Every kind other than 0 and 1 treats the target as a CacheValue and the action as a
            // Consumer2.
            default:
                ((CacheValue) this.target).subscribe(new DisposableSubscription(observer, (Consumer2) this.action, (byte) 10));
                return;
        }
    }
}

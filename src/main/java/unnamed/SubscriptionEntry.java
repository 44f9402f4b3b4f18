/*
 * One live subscription kept in a SubscriptionMap; cancel ends it.
 */
package unnamed;

public final class SubscriptionEntry {
    public final Disposable2 subscription;

    public SubscriptionEntry(Disposable2 subscription) {
        this.subscription = subscription;
    }

    public final void cancel() {
        subscription.dispose();
    }
}

/*
 * Subscribes each new downstream observer to the source through its own KeyedObserver built with
 * this operator's key and sticky flag, so no observer state is shared between subscriptions.
 */
package unnamed;

public final class SubscribeOperator extends AbstractObservable {
    public final String key;
    public final boolean sticky;

    public SubscribeOperator(SubjectObservable upstream, String key, boolean sticky) {
        super(upstream);
        this.key = key;
        this.sticky = sticky;
    }

    @Override
    public final void subscribeActual(Observer downstream) {
        KeyedObserver keyedObserver = new KeyedObserver(downstream, key, sticky);
        source.onResult(keyedObserver);
    }
}

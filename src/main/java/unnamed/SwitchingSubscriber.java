/*
 * Wraps an upstream EventSource and, on subscription, chooses how to connect the observer
 * according to kind, casting the stored argument to the type that branch needs. Most kinds
 * subscribe upstream at once through a wrapping observer, while kind 3 defers the upstream
 * subscription to a scheduler.
 */
package unnamed;

public final class SwitchingSubscriber extends DelegatingFragment {

    public final byte kind;

    public final Object messages;

    public SwitchingSubscriber(DispatchBase source, Object argument, byte kind) {
        super(source);
        this.kind = kind;
        this.messages = argument;
    }

    // Delivers this source's outcome on the scheduler (kind 1).
    public final SwitchingSubscriber observeOn(ExecutorFactory scheduler) {
        return new SwitchingSubscriber(this, scheduler, (byte) 1);
    }

    @Override
    public final void subscribeActual(ResultObserver2 observer) {
        byte b = this.kind;
        // The argument is untyped, so a kind paired with the wrong argument type throws
        // ClassCastException only when it is subscribed.
        Object obj = this.messages;
        EventSource source = this.delegate;
        switch (b) {

            case 0:
                source.subscribe(new ForwardingObserver(observer, (Consumer2) obj, (byte) 4));
                return;

            case 1:
                source.subscribe(new ResultSubscriber(observer, (ExecutorFactory) obj, (byte) 0));
                return;

            case 2:
                // Kind 2 passes this instance itself instead of the stored argument.
                source.subscribe(new ForwardingObserver(observer, this, (byte) 5));
                return;

            case 3: {
                // The observer receives the subscription before the task is scheduled, so it can
                // dispose early. The scheduler's handle is then passed to DisposableHelper.c
                // together with the subscription's resource holder.
                DisposableSubscription subscription = new DisposableSubscription(observer);
                observer.onSubscribe(subscription);
                ExecutorHolder2 holder = subscription.resource;
                DisposableHelper.replace(holder, ((ExecutorFactory) obj).schedule(new SubscribeTask(subscription, source, (byte) 9, false)));
                return;
            }

            default:
                source.subscribe(new DisposableSubscription(observer, obj, (byte) 5));
        }
    }

}

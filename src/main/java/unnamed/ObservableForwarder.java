/*
 * Forwards each subscription to a SwitchingSubscriber source, wrapping the downstream observer in
 * a mode-0 ObserverWrapper.
 */
package unnamed;

public final class ObservableForwarder extends ReactiveSource {
    public final SwitchingSubscriber source;

    public ObservableForwarder(SwitchingSubscriber source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        source.subscribe(new ObserverWrapper(observer, (byte) 0));
    }
}

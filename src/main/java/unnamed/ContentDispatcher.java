/*
 * Subscribes an observer to the wrapped source, with the kind deciding how the observer is wrapped
 * first.
 */
package unnamed;

public final class ContentDispatcher extends AbstractObservable {
    public final int index;

    public final byte kind;

    public final Object payload;

    public ContentDispatcher(SubjectObservable aSubj, Object aCallback, int aHead, byte aTag) {
        super(aSubj);
        this.kind = aTag;
        payload = aCallback;
        index = aHead;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0:
                ExecutorFactory factory = (ExecutorFactory) this.payload;
                ResultCallback2 upstream;
                // Kind 0: an ExecutorFactory that is not ConfigurableOptions gets a new worker,
                // and the observer is wrapped in an ObserveOnSubscriber with the index;
                // ConfigurableOptions factories subscribe the observer unchanged.
                if (!(factory instanceof ConfigurableOptions)) {
                    ObserveOnSubscriber observeOn = new ObserveOnSubscriber(observer, factory.createWorker(), this.index);
                    this.source.onResult(observeOn);
                } else {
                    upstream = this.source;
                    upstream.onResult(observer);
                }

                return;
            default:
                Consumer2 consumer = (Consumer2) this.payload;
                // Other kinds: Flow2.tryEmit gets the first chance to serve the observer with the
                // consumer, and only when it returns false is the source subscribed through an
                // InnerZipper carrying the index.
                if (!Flow2.tryEmit(this.source, observer, consumer)) {
                    ResultCallback2 target = this.source;
                    InnerZipper zipper = new InnerZipper(observer, consumer, this.index);
                    target.onResult(zipper);
                    return;
                }
                return;
        }
    }
}

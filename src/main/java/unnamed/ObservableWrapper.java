/*
 * Subscribes each observer to the delegate CacheValue through an ImageSavedCallback. The callback
 * is given this wrapper (and so its scheduler and disposables), the observer and the byte 24.
 */
package unnamed;

public final class ObservableWrapper extends SingleChain
{
    public final CacheValue delegate;
    public final Consumer2 scheduler;
    public final Object disposables;
    
    public ObservableWrapper(final CacheValue delegate, final Consumer2 scheduler, final Object disposables) {
        this.delegate = delegate;
        this.scheduler = scheduler;
        this.disposables = disposables;
    }
    
    @Override
    public final void execute(final SingleValueObserver valueObserver) {
        this.delegate.subscribe(new ImageSavedCallback(this, valueObserver, (byte)24));
    }
}

/*
 * Forwards start and stop unchanged to the wrapped LifecycleTarget. The constructor's getClass()
 * call rejects a null target with NullPointerException.
 */
package unnamed;

public final class DelegatingLifecycle implements Lifecycle {
    public final LifecycleTarget delegate;

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }

    public DelegatingLifecycle(LifecycleTarget delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}

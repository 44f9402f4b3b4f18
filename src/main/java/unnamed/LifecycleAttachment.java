/*
 * Registers a provider with a target under key once per attachment, and clears the attached flag
 * when the observed source reports ON_DESTROY. Calling attach again while still attached only logs
 * an error.
 */
package unnamed;

public final class LifecycleAttachment implements EventObserver, AutoCloseable {
    public final String key;
    public final ProviderHolder holder;
    public boolean attached;

    public LifecycleAttachment(String key, ProviderHolder holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(NavigatorProvider source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            // Removing itself stops further events, and resetting attached lets a later attach run
            // again.
            source.getNavigator().removeObserver(this);
        }
    }

    public final void attach(ImageSavedCallback target, LifecycleCallbacks lifecycleOwner) {
        target.getClass();
        lifecycleOwner.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.onStart(this);
            StateProvider provider = (StateProvider)this.holder.source.provider;
            target.registerProvider(this.key, provider);
        } else {
            ErrorLogger2.error("Already attached to lifecycleOwner");
        }
    }

}

/*
 * Registers a provider with a target under key once per attachment, and clears the attached flag
 * when the observed source reports ON_DESTROY. Calling attach again while still attached only logs
 * an error.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    public final String key;
    public final SavedStateHandle holder;
    public boolean attached;

    public LifecycleAttachment(String key, SavedStateHandle holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            // Removing itself stops further events, and resetting attached lets a later attach run
            // again.
            source.getLifecycle().removeObserver(this);
        }
    }

    public final void attach(ImageSavedCallback target, LifecycleCallbacks lifecycleOwner) {
        target.getClass();
        lifecycleOwner.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.onStart(this);
            Object provider = this.holder.savedStateProvider();
            target.registerProvider(this.key, provider);
        } else {
            ErrorLogger2.error("Already attached to lifecycleOwner");
        }
    }

}

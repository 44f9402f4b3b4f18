/*
 * Fragment base that gives subclasses a component-aware context and, on first attach, fills the
 * settings field of the VideoSettingsFragment it casts itself to. ensureContext builds the
 * ComponentContextWrapper once from the superclass context, getContext and layout inflation hand
 * out wrapped contexts, and generatedComponent lazily creates one ComponentManager. Injection runs
 * once per instance, guarded by injected, whichever onAttach overload runs first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base class for fragments annotated with {@link dagger.hilt.android.AndroidEntryPoint}.
 */
public abstract class HiltFragment extends BaseFragment implements ComponentHolder {
    public ComponentContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public boolean contextCreated = false;
    public boolean injected;

    public HiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass has no context, so null is returned unless contextCreated
        // was set by an earlier ensureContext.
        if (super.getContext() == null && !contextCreated) return null;
        ensureContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the second check under componentLock stops two threads from
            // each creating a manager.
            synchronized (this.componentLock) {

                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper componentContext = this.componentContext;
        // A repeated attach must come from the same activity the existing wrapper was built for;
        // otherwise checkState fails.
        Preconditions.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            final ComponentBuilder component = (ComponentBuilder) this.generatedComponent();
            final VideoSettingsFragment target = (VideoSettingsFragment) this;
            component.getClass();
            target.settings = cx.ring.application.ApplicationHolder.instance.mHardwareService;
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            final ComponentBuilder component = (ComponentBuilder) this.generatedComponent();
            final VideoSettingsFragment target = (VideoSettingsFragment) this;
            component.getClass();
            target.settings = cx.ring.application.ApplicationHolder.instance.mHardwareService;
        }
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            // Stores the startup check result in contextCreated, which getContext reads when the
            // superclass context is null.
            contextCreated = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper context makes views inflated by this fragment see
        // the component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}

/*
 * Base fragment that wraps its context in a ComponentContextWrapper, builds its ComponentManager
 * lazily, and fills the fragment's presenter with a ScreenPresenter on first attach. Both onAttach
 * overloads create the wrapper before calling inject, because inject resolves the generated
 * component. The injected flag keeps injection to a single run. Layout inflaters are cloned onto a
 * ComponentContextWrapper, and the default view-model factory is wrapped through
 * ViewModelFactoryHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase<T extends ComponentPresenter> extends BaseFragment<T> implements ComponentHolder {
    public ComponentContextWrapper contextWrapper;
    public boolean disableGetContext = false;
    /**
     * Volatile, so the unlocked first check in generatedComponent sees either null or a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and disableGetContext is false; otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // disableGetContext is set only once, when the wrapper is first created, from
            // AppUtils2.isStartupComplete on the base context.
            this.disableGetContext = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the component is resolved, so a second attach never injects
        // again.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector component = (FragmentInjector) this.generatedComponent();
            BaseFragment fragment = (MediaPreferenceFragment)this;
            ComponentBuilder componentImpl = (ComponentBuilder) component;
            // The presenter gets the service supplied by the singleton component's
            // serviceProvider.
            fragment.presenter = new MediaPreferencePresenter((AccountService) componentImpl.singletonComponent.accountServiceProvider.get());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must resolve to this same activity; attaching a kept
        // fragment to a different activity fails this check.
        Preconditions.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a ComponentContextWrapper over the inflater for this fragment, so views
        // it inflates receive that wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}

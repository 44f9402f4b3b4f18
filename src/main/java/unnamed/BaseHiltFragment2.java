/*
 * Fragment base that wraps its host context in a ComponentContextWrapper and performs a one-time
 * injection step when it is attached. inject builds the wrapper once from the base context; Y0 and
 * the cloned layout inflater both hand out that wrapper. generatedComponent lazily builds a single
 * ComponentManager under a private lock, and both onAttach overloads fetch it once, guarded by
 * injectionDone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import cx.ring.tv.contact.more.TVContactMoreFragment;

public abstract class BaseHiltFragment2 extends Fragment implements ComponentHolder {
    /**
     * Built once by inject from super.getContext(); onAttach(Activity) compares the activity it resolves
     * to with the new one.
     */
    public ComponentContextWrapper componentContext;

    public volatile ComponentManager componentManager;

    /**
     * Result of AppUtils2.isStartupComplete taken when the wrapper was built; it lets Y0 keep
     * returning the wrapper after the base context is gone.
     */
    public boolean injected = false;

    public final Object lock = new Object();

    /**
     * Shared by both onAttach overloads, so the component is fetched at most once per instance.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and injected is false; otherwise inject
        // creates the wrapper if needed and it is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.inject();
            return this.componentContext;
        }
    }

    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.injected = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                // The volatile field is checked again under the lock, so concurrent first calls
                // create one ComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // The first attach always passes because no wrapper exists yet; a later attach fails only
        // if the wrapper resolves to a different activity.
        if (componentContext != null && ComponentManager.findActivity(componentContext) != activity) {
            sameContext = false;
        }
        Checks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
        if (!this.injectionDone) {
            this.injectionDone = true;
            TvContactMoreInjector injector = (TvContactMoreInjector) generatedComponent();
            TVContactMoreFragment tvContactMoreFragment = (TVContactMoreFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectionDone) {
            injectionDone = true;
            TvContactMoreInjector injector = (TvContactMoreInjector) generatedComponent();
            TVContactMoreFragment tvContactMoreFragment = (TVContactMoreFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater, so views it inflates get the wrapped
        // context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}

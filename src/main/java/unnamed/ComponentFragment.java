/*
 * Fragment base that lazily creates a component manager, wraps its context, and injects a
 * dependency once on first attach. Both onAttach overloads call ensureContextWrapper before
 * injecting, so the wrapper exists when getComponentManager builds the component. getContext and
 * the layout inflater hand out component-aware wrappers instead of the raw context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment<T extends FragmentBinding, V> extends BindingFragment<T, V> implements ComponentHolder {
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    public ComponentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public ComponentFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the flag is still false; otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            // The flag is computed once, together with the wrapper, from the base context at that
            // moment.
            disableGetContextFix = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        // Marks the lifecycle callback as handled without calling the superclass.
        super.onAttach(activity);
        final ComponentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach from a different activity; a first attach, with no wrapper yet,
        // always passes.
        Checks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to one run even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            ((FragmentHost) this).dependency = ((ComponentBuilder) (ComponentEntryPoint) this.generatedComponent()).provideDependency();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentHost) this).dependency = ((ComponentBuilder) (ComponentEntryPoint) this.generatedComponent()).provideDependency();
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper rather than reusing contextWrapper.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}

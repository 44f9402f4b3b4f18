/*
 * Gives a fragment injection through a lazily built component, a context wrapper and an inflater
 * tied to that component. The component manager is created once under componentLock. Both attach
 * callbacks build the wrapper and then inject, and the injected flag limits injection to a single
 * run that builds a ContactPresenter from four singleton services.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment<T extends ComponentPresenter> extends BaseFragment<T> implements ComponentHolder {

    public ComponentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Returns null only while the superclass has no context and no wrapper is needed; otherwise
     * the wrapper is made on the first call and returned in place of the plain context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    /**
     * Double-checked locking: the volatile field lets the first check skip the lock once a manager
     * exists, and the second check under componentLock stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // contextWrapperNeeded is decided once, from the superclass context at the time the
            // wrapper is built.
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = ContextFlags.allowsDetachedContext(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ComponentBuilder builder = (ComponentBuilder) generatedComponent();
            // Assumes this instance is a ContactFragment; any other subclass fails this cast.
            BaseFragment fragment = (ContactFragment) this;
            ComponentBuilder component = builder;
            AppComponent singletonComponent = component.singletonComponent;
            AccountService accountService = (AccountService) singletonComponent.accountServiceProvider.get();
            PreferencesService preferencesService = (PreferencesService) singletonComponent.preferencesServiceProvider.get();
            ConversationFileCache deviceRuntimeService = (ConversationFileCache) singletonComponent.deviceRuntimeServiceProvider.get();
            DeviceHardwareService hardwareService = (DeviceHardwareService) singletonComponent.hardwareServiceProvider.get();
            fragment.presenter = new ContactPresenter(accountService, deviceRuntimeService, hardwareService, preferencesService);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is accepted only when the existing wrapper belongs to the same activity.
        Checks.checkState(
                contextWrapper == null
                        || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context that wraps this fragment's component.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}

/*
 * Fragment base that routes its Context through a ComponentContextWrapper and lazily creates a
 * ComponentManager to supply the generated component. Attaching runs initializeComponentContext
 * and then inject, in that order. Injection casts this to SmartListFragment and builds its
 * SmartListPresenter from services held by the singleton component. getContext and the layout
 * inflater both hand out wrapped contexts, so views and callers see the component-aware context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import cx.ring.fragments.SmartListFragment;

public abstract class HiltBaseFragment<T extends ComponentPresenter, V> extends BindingFragment<T, V> implements ComponentHolder
{
    /**
     * Created once, on the first initializeComponentContext call, and kept for later calls.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even while the base context is null.
     */
    public boolean disableGetContext = false;
    public final Object componentLock;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Ensures injection happens once even though both onAttach overloads call inject.
     */
    public boolean injected;
    
    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // Returns null when the fragment has no base context and the flag is off.
        if (super.getContext() != null || this.disableGetContext) {
            this.initializeComponentContext();
            return (Context)this.contextWrapper;
        }
        return null;
    }
    
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            // The flag is read from the base context only after the wrapper exists.
            this.disableGetContext = ContextFlags.allowsDetachedContext(super.getContext());
        }
    }
    
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            final SmartListFragmentInjector component = (SmartListFragmentInjector)this.generatedComponent();
            // Assumes the runtime class is SmartListFragment; any other subclass would throw
            // ClassCastException here.
            final SmartListFragment obj = (SmartListFragment)this;
            final AppComponent singletonComponent = ((ComponentBuilder)component).singletonComponent;
            final ConversationManager conversationManager = (ConversationManager)singletonComponent.conversationFacadeProvider.get();
            final AccountService accountService = (AccountService)singletonComponent.accountServiceProvider.get();
            final ExecutorFactory executorFactory = (ExecutorFactory)singletonComponent.executorFactoryProvider.get();
            // The presenter receives the account service, the conversation manager and the
            // executor factory in that order, each obtained from the singleton component's
            // providers.
            obj.presenter = new SmartListPresenter(accountService, conversationManager, executorFactory);
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the manager
        // exists.
        if (this.componentManager == null) {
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
        // Marks the lifecycle callback as handled without calling the superclass method.
        super.onAttach(activity);
        // Rejects re-attachment to a different activity once a wrapper already exists.
        Preconditions.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    
    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a new ComponentContextWrapper built from that inflater and this
        // fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}

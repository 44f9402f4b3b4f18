/*
 * Fragment that hides its content panel and shows a message panel in its place, with its context
 * and layout inflater wrapped for component injection. On attach, a ComponentContextWrapper is
 * built once around the base context, and the generated component is requested a single time.
 * onCreateView then inflates the binding, hides the action button and shows the status. The
 * binding must exist before showStatus() runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import cx.ring.R;

public final class StatusFragment extends Fragment implements ComponentHolder {
    public ComponentContextWrapper componentManager;
    public volatile ComponentManager generatedComponentManager;
    public ServiceBinder binding;
    /**
     * Set from the startup check when the wrapper is built; it lets getContext() hand out the
     * wrapper even when the base context is null.
     */
    public boolean componentManagerUsable;
    public final Object componentLock;
    public boolean fragmentInjected;

    public StatusFragment() {
        this.componentManagerUsable = false;
        this.componentLock = new Object();
        this.fragmentInjected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the wrapper is not marked usable;
        // otherwise it builds the wrapper if needed.
        if(super.getContext() == null && !this.componentManagerUsable) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }

    /**
     * Builds the wrapper only on the first call, so later calls keep the first base context.
     */
    public final void initializeComponentContext() {
        if(this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.componentManagerUsable = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    /**
     * Visibility 4 makes the content invisible but still laid out, and 0 shows the message panel;
     * the text comes from getText with a fixed resource id.
     */
    public final void showStatus() {
        ServiceBinder contentBinding = this.binding;
        contentBinding.getClass();
        ((ConstraintLayout)contentBinding.contentLayout).setVisibility(4);
        ServiceBinder messageBinding = this.binding;
        messageBinding.getClass();
        ((ConstraintLayout)messageBinding.messageLayout).setVisibility(0);
        ServiceBinder textBinding = this.binding;
        textBinding.getClass();
        ((TextView)textBinding.messageText).setText(getText(R.string.import_connecting));
    }

    /**
     * Shows the content panel in its loading form (the loading layout, when the binding has one)
     * while the code to show is being made.
     */
    public final void showLoading() {
        ServiceBinder loadingBinding = this.binding;
        loadingBinding.getClass();
        ((ConstraintLayout) loadingBinding.messageLayout).setVisibility(4);
        ((ConstraintLayout) loadingBinding.contentLayout).setVisibility(0);
        if (loadingBinding.loadingLayout != null) {
            ((View) loadingBinding.loadingLayout).setVisibility(0);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field is read without the lock and rechecked under
        // componentLock, so only one ComponentManager is ever stored.
        if(this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentManager;
        // A second attach must resolve to the same activity as the existing wrapper, or checkState
        // fails with the message.
        Checks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The flag ensures the component is fetched for injection once, even when both onAttach
        // overloads run.
        if(!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((StatusFragmentInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if(!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((StatusFragmentInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        ServiceBinder viewBinding = ServiceBinder.inflate(layoutInflater, viewGroup);
        this.binding = viewBinding;
        ((Button)viewBinding.actionButton).setVisibility(8);
        this.showStatus();
        return (ConstraintLayout)viewBinding.root;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone bound to the wrapper gives the inflated views the wrapped
        // context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}

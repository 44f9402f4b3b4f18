/*
 * Fragment that shows a conversation's details in a RecyclerView, with its services supplied by a
 * dependency-injection component. On attach it wraps the context and injects the conversation and
 * sync-state services once. onViewCreated then looks up the conversation named in the fragment
 * arguments and streams updates to DetailsUpdateHandler on the main thread. That subscription is
 * held in disposables and released in onDestroyView together with the view binding, so each view
 * gets a fresh subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cx.ring.R;

public final class ConversationDetailsFragment extends Fragment implements ComponentHolder {
    public static final int DEFAULT;
    public ConversationManager conversationFacade;
    public SyncStateRepository dataManager;
    public DetailsBinding binding;
    public ComponentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected = false;
    public boolean injected = false;
    public final DisposableContainer disposables = new DisposableContainer((byte) 0);

    static {
        DEFAULT = 0;
        LogUtils.getTag(ConversationDetailsFragment.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        ConversationPath path = BaseSetup.getConversationPath(getArguments());
        path.getClass();
        ConversationManager conversationManager = this.conversationFacade;
        if (conversationManager != null) {
            String accountId = path.accountId;
            // The lookup result is mapped, then flatMapped through DetailsUpdateHandler with no
            // limit on concurrent inner streams. The results are delivered on the main thread to a
            // second handler for the same path.
            disposables.add(new MappedStream(conversationManager.findConversation(path.getConversationUri(), accountId), ByteSwitchFunction.REQUEST_CHAIN, (byte) 5).flatMap(new DetailsUpdateHandler(this, path), Integer.MAX_VALUE).observeOn(UiSchedulers.mainThread()).subscribe(new DetailsUpdateHandler(this, path), BackendRunner.ON_ERROR));
            return;
        }
        // A missing facade is reported as an uninitialized property instead of being skipped.
        Logger2.throwUninitialized("mConversationFacade");
        throw null;
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment is detached, unless an earlier injection marked the
        // context ready; otherwise it always hands out the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper;
    }

    public final void injectContextWrapper() {
        // The wrapper is built only once, so later attaches reuse it; onAttach(Activity) relies on
        // this to detect a changed activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    public final void inject() {
        // The flag makes injection run once, since both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            AppComponent component = ((ComponentBuilder) ((DetailsFragmentInjector) generatedComponent())).singletonComponent;
            this.conversationFacade = (ConversationManager) component.conversationFacadeProvider.get();
            this.dataManager = (SyncStateRepository) component.syncStateProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // The check fails when an existing wrapper belongs to a different activity, as happens
        // when the fragment instance is retained across activities.
        if (!(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity)) {
            sameActivity = false;
        }
        StateCheck.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.frag_conversation_details, viewGroup, false);
        // The RecyclerView is the only required child; without it no binding is made, and the
        // exception names the missing ID by its resource name.
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, R.id.details_list);
        if (recyclerView != null) {
            this.binding = new DetailsBinding((LinearLayout) inflate, recyclerView);
            return (LinearLayout) inflate;
        }
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.details_list)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Clearing here ends the subscription started in onViewCreated, so it does not outlive
        // the view, and leaves the container open for the next view's.
        this.disposables.clear();
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a component-aware context instead of the plain
        // inflater context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}

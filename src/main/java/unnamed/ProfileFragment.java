/*
 * Shows a profile screen as a fragment that lazily builds a component, injects once on attach, and
 * wraps its context and layout inflater in a ComponentContextWrapper. onCreateView inflates the layout,
 * checks each required child view in turn and fails naming the first missing one. It then builds
 * the binding and either places a child fragment in the container or hides the option text,
 * depending on the account's isJamiAccount flag. The view model is reached through a
 * ViewModelLazy owned by the fragment. onViewCreated launches a task once the view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import cx.ring.R;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ProfileFragment extends Fragment implements ComponentHolder {
    public static final String TAG = LogUtils.getTag(ProfileFragment.class);

    public ValueHolder binding;
    public final kotlin.Lazy viewModel;

    public ProfileFragment() {
        super();
        // The owner is this fragment: androidx's ViewModelLazy takes its store, factory and
        // extras; onCreateView reads the view model through viewModel.getValue().
        var viewModelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(ProfileViewModel.class);
        viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, this::getViewModelStore,
                this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(view);
        var fragmentLifecycle = DelayUtils.lifecycleScope(getViewLifecycleOwner());
        var h = new ViewCreatedTask(this, null, (byte) 1);
        BackendRunner.launch(fragmentLifecycle, null, null, h, 3);
    }

    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;

    /** Guards the lazy creation of {@link #componentManager}. */
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // Returns the wrapped context once a base context exists or the flag was set by an earlier
        // wrap; otherwise null, as before attach.
        if (super.getContext() != null || hasComponentContext) {
            initContextWrapper();
            return componentContext;
        }
        return null;
    }

    public void initContextWrapper() {
        // Built once; the flag records AppUtils2.isStartupComplete for the base context at that moment.
        if (componentContext == null) {
            var context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            hasComponentContext = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    public boolean hasComponentContext = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when there is no wrapper yet, or when the wrapper's activity is the one now
        // attaching.
        var hasNoContextOrBaseContext = componentContext == null
                || ComponentManager.findActivity(componentContext) == activity;
        Checks.checkState(hasNoContextOrBaseContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag makes injection run once across both attach callbacks; the cast checks
        // the component type.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public Object generatedComponent() {
        // Double-checked lazy creation
        if (componentManager == null) {
            // The volatile field lets the unlocked check see a fully built manager, and the second
            // check under componentLock stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        var view = layoutInflater.inflate(R.layout.frag_profile, viewGroup, false);
        // id always holds the ID of the view being checked, so the failure names the first missing
        // child; if the image view is absent, id is 2131428921.
        int id = R.id.profile_fragment_container;
        if ((FragmentContainerView) ViewBinder.findChildViewById(view, R.id.profile_fragment_container) != null) {
            id = R.id.profile_image;
            var imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.profile_image);
            if (imageView != null) {
                id = R.id.option_jami_text;
                var optionJamiText = (TextView) ViewBinder.findChildViewById(view, R.id.option_jami_text);
                if (optionJamiText != null) {
                    id = R.id.profile_badge_image;
                    var secondImageView = (ImageView) ViewBinder.findChildViewById(view, R.id.profile_badge_image);
                    if (secondImageView != null) {
                        id = R.id.new_chat_menu_container;
                        var newChatMenuContainerLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.new_chat_menu_container);
                        if (newChatMenuContainerLayout != null) {
                            id = R.id.user_status_text;
                            var userStatusTextView = (TextView) ViewBinder.findChildViewById(view, R.id.user_status_text);
                            if (userStatusTextView != null) {
                                var frameLayout = (FrameLayout) view;
                                binding = new ValueHolder(frameLayout, imageView, optionJamiText, secondImageView,
                                        newChatMenuContainerLayout, userStatusTextView, (byte) 24);

                                // Attaches a new GestureListener to the root FrameLayout.
                                GestureListener listener = new GestureListener((byte) 5);
                                WeakHashMap tags = WeakViewState.viewMap;
                                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(frameLayout, listener);
                                // The account state is read once, at view creation, and picks
                                // which branch runs.
                                var account = (AccountState) ((ProfileViewModel) viewModel.getValue()).account.flow.getValue();
                                if (!account.isJamiAccount) {
                                    LogUtils.debug(TAG, "Not a Jami account");
                                    optionJamiText.setVisibility(View.GONE);
                                } else {
                                    var childFragmentManager = getChildFragmentManager();
                                    var backStackRecord = new TransactionRecord(childFragmentManager);
                                    // Puts ChildContentFragment into the container checked first,
                                    // allows reordering, then commits.
                                    backStackRecord.placeFragment(R.id.profile_fragment_container, new ChildContentFragment(), null);
                                    backStackRecord.reorderingAllowed = true;
                                    backStackRecord.commitTransaction(true);
                                }

                                return frameLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing; the message names the resource of id.
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        var inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a new ComponentContextWrapper built around the parent inflater
        // and this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}

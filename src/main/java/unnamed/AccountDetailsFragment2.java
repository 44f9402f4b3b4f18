/*
 * Builds a fragment that shows one account's rows inside a parent settings fragment, and gets its
 * AccountService from a component it creates lazily. Both onAttach overloads wrap the host context
 * in a ComponentContextWrapper and inject the service, so attach must come before onViewCreated
 * reads accountService. onCreateView inflates the layout, checks that every required child view is
 * present, wires three rows to the parent fragment and hands the scroll view to the host.
 * onViewCreated subscribes to the account on the main scheduler, and onDestroyView drops both the
 * binding and that subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cx.ring.R;
import cx.ring.views.BoundedScrollView;

public final class AccountDetailsFragment2 extends Fragment implements ComponentHolder {

    public static final String TAG = LogUtils.getTag(AccountDetailsFragment2.class);

    public AccountService accountService;
    public ComponentContextWrapper componentContext;
    /**
     * Set from AppUtils2.isStartupComplete when the wrapper is first built. While it is true,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected = false;
    /**
     * Guards the lazy creation of generatedComponent so that concurrent callers build only one
     * ComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked first read in generatedComponent() sees either null or a fully
     * built manager.
     */
    public volatile ComponentManager generatedComponent;
    /**
     * Makes injection run once, even though both onAttach overloads call injectIfNeeded.
     */
    public boolean injected = false;

    /**
     * Holds the account subscription made in onViewCreated, which is cleared in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    /**
     * Non-null only after onCreateView has found every required child, and until onDestroyView.
     */
    public FragmentAccountDeviceBinding viewBinding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getClass() on view throws NullPointerException at once if the view is null.
        view.getClass();
        setHasOptionsMenu(true);

        // The arguments must hold an account id under ACCOUNT_ID_KEY. The getClass() call below
        // fails fast on a missing id instead of passing null to the service.
        String accountId = requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);
        accountId.getClass();

        AccountService mAccountService = accountService;
        // accountService is set only by injectIfNeeded during onAttach. Reaching this line without
        // it logs the field name, and throw null raises a NullPointerException.
        if (mAccountService == null) {
            Logger2.throwUninitialized("mAccountService");
            throw null;
        }

        // Account updates are moved onto the main thread before they reach the two
        // handlers, and both handlers hold this fragment.
        Disposable2 disposable = mAccountService.observeAccount(accountId)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                        new DispatchHolder(this, (byte) 4),
                        new TypedActionHandler(this, (byte) 5)
                );
        // Kept so that onDestroyView can stop updates to a view that no longer exists.
        disposables.add(disposable);
    }

    @Override
    public Context getContext() {
        // Returns null before any host context exists, unless the startup flag was set. Otherwise
        // it builds the wrapper on first use and returns it, never the raw host context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureContextInitialized();
            return componentContext;
        }
    }

    public void ensureContextInitialized() {
        // Builds the wrapper only once. Later calls keep the first one, which onAttach(Activity)
        // checks against the activity it is given.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new ComponentContextWrapper(parentContext, this);
            contextInjected = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // The flag is set before the lookup, so a lookup that throws is not retried on the next
        // attach.
        if (!injected) {
            injected = true;
            // Walks from the generated component to the app component's accountServiceProvider,
            // and casts the value it supplies to AccountService.
            ComponentEntryPoint bindings = (ComponentEntryPoint) generatedComponent();
            ComponentBuilder componentBuilder = (ComponentBuilder) bindings;
            AppComponent appComponent = componentBuilder.singletonComponent;
            javax.inject.Provider provider = appComponent.accountServiceProvider;
            accountService = (AccountService) provider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first test skips the lock once the manager exists, and the
        // second test under the lock stops two threads from both creating one. Each call returns
        // the manager's get() result.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach only marks the callback as called, which the fragment framework checks
        // after the callback returns.
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // A wrapper that was built earlier must unwrap to this same activity. Attaching to a
        // different activity fails with the message shown.
        Preconditions.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextInitialized();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when ensureContextInitialized
        // builds the wrapper from it.
        super.onAttach(context);
        ensureContextInitialized();
        injectIfNeeded();
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.frag_account_device, container, false);
        // Id reported when a required child view is missing
        int missingId = R.id.settings_scroll;
        // Required children are looked up one after another. Before each lookup, missingId is set
        // to that child's id, so when a lookup returns null, missingId names the first missing
        // child. For example, if the scroll view is found but the next RelativeLayout is not, the
        // report names that second id.
        BoundedScrollView scrollView = (BoundedScrollView) ViewBinder.findChildViewById(view, R.id.settings_scroll);
        if (scrollView != null) {
            missingId = R.id.row_biometric_toggle;
            RelativeLayout row1 = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.row_biometric_toggle);
            if (row1 != null) {
                missingId = R.id.row_account_header;
                RelativeLayout row2 = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.row_account_header);
                if (row2 != null) {
                    missingId = R.id.row_change_password;
                    RelativeLayout row3 = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.row_change_password);
                    if (row3 != null) {
                        missingId = R.id.row_options;
                        RelativeLayout row4 = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.row_options);
                        if (row4 != null) {
                            missingId = R.id.row_action;
                            RelativeLayout row5 = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.row_action);
                            if (row5 != null) {
                                missingId = R.id.row_toggle_icon;
                                // Image and text children without a local variable are only
                                // checked for presence and are not put into the binding.
                                if ((ImageView) ViewBinder.findChildViewById(view, R.id.row_toggle_icon) != null) {
                                    missingId = R.id.row_toggle_text;
                                    TextView rowText1 = (TextView) ViewBinder.findChildViewById(view, R.id.row_toggle_text);
                                    if (rowText1 != null) {
                                        missingId = R.id.row_header_icon;
                                        if ((ImageView) ViewBinder.findChildViewById(view, R.id.row_header_icon) != null) {
                                            missingId = R.id.row_header_text;
                                            if ((TextView) ViewBinder.findChildViewById(view, R.id.row_header_text) != null) {
                                                missingId = R.id.row_password_icon;
                                                if ((ImageView) ViewBinder.findChildViewById(view, R.id.row_password_icon) != null) {
                                                    missingId = R.id.row_password_text;
                                                    TextView rowText2 = (TextView) ViewBinder.findChildViewById(view, R.id.row_password_text);
                                                    if (rowText2 != null) {
                                                        missingId = R.id.row_options_icon;
                                                        if ((ImageView) ViewBinder.findChildViewById(view, R.id.row_options_icon) != null) {
                                                            missingId = R.id.row_options_text;
                                                            if ((TextView) ViewBinder.findChildViewById(view, R.id.row_options_text) != null) {
                                                                missingId = R.id.row_action_icon;
                                                                if ((ImageView) ViewBinder.findChildViewById(view, R.id.row_action_icon) != null) {
                                                                    missingId = R.id.row_action_text;
                                                                    if ((TextView) ViewBinder.findChildViewById(view, R.id.row_action_text) != null) {
                                                                        // The inflated root itself must be a RelativeLayout,
                                                                        // or this cast throws.
                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                        FragmentAccountDeviceBinding binding = new FragmentAccountDeviceBinding();
                                                                        binding.toggleRow = row1;
                                                                        binding.headerRow = row2;
                                                                        binding.passwordRow = row3;
                                                                        binding.optionsRow = row4;
                                                                        binding.actionRow = row5;
                                                                        binding.summaryText = rowText1;
                                                                        binding.passwordText = rowText2;
                                                                        Fragment lifecycleOwner = getParentFragment();
                                                                        // Click listeners are set only when the parent
                                                                        // fragment is a DeviceSettingsFragment. Under any
                                                                        // other parent, the rows stay unclickable.
                                                                        DeviceSettingsFragment parentFragment = lifecycleOwner instanceof DeviceSettingsFragment
                                                                                ? (DeviceSettingsFragment) lifecycleOwner
                                                                                : null;

                                                                        if (parentFragment != null) {
                                                                            // Each listener holds the parent and a byte that
                                                                            // selects its action: the password row gets 0, the
                                                                            // toggle row 1 and the action row 2.
                                                                            binding.passwordRow.setOnClickListener(new ActionClickListener3(parentFragment, (byte) 0));
                                                                            binding.toggleRow.setOnClickListener(new ActionClickListener3(parentFragment, (byte) 1));
                                                                            binding.actionRow.setOnClickListener(new ActionClickListener3(parentFragment, (byte) 2));
                                                                        }

                                                                        Fragment host = getParentFragment();
                                                                        // This check is separate from the one above, so the
                                                                        // same parent can both receive clicks and take the
                                                                        // scroll view as its app bar scroll target.
                                                                        DeviceSettingsContract animator = host instanceof DeviceSettingsContract ? (DeviceSettingsContract) host : null;
                                                                        if (animator != null) {
                                                                            animator.setAppBarScrollTarget(scrollView);
                                                                        }

                                                                        // The binding is stored only on this success path,
                                                                        // so a failed inflate leaves the earlier value
                                                                        // untouched.
                                                                        this.viewBinding = binding;
                                                                        root.getClass();
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing. The failure is reported with the resource
        // name of missingId, and the method returns null in place of a view.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory through ViewModelFactoryHelper.wrapFactory instead
        // of returning it directly.
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroyView() {
        // It clears the binding and the subscriptions so
        // that no callback touches the destroyed view.
        super.onDestroyView();
        this.viewBinding = null;
        disposables.clear();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context built by a ComponentContextWrapper around
        // the superclass inflater and this fragment.
        return result.cloneInContext(new ComponentContextWrapper(result, this));
    }
}

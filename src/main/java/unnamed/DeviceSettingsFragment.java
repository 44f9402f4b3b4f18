/*
 * Runs the device settings screen for one account. It inflates the layout, checks that every
 * required child view exists, bundles them into a FragmentBinding and wires their click listeners.
 * onViewCreated reads the account id and has the view model subscribe to that account on its UI
 * scheduler. Child screens open in the embedded container through showFragment, which also enables
 * the back callback registered in onAttach. Dialogs handle renaming, revoking and the result of a
 * password change. Device details load on a background scheduler, and their subscriptions are kept
 * in the fragment's own disposables bag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cx.ring.R;
import cx.ring.client.HomeActivity;
import cx.ring.views.SwitchButton;
import cx.ring.views.TwoButtonEditText;

import java.io.File;

/**
 * The view model gets this fragment back through getAttachedView and casts it to this class, as
 * the permission-result path below shows.
 */
public final class DeviceSettingsFragment extends BindingFragment<DeviceSettingsViewModel, DeviceSettingsFragment>
        implements DeviceSettingsContract {

    // =====================================================================
    // CONSTANTS + STATIC TAGS
    // =====================================================================
    public static final String LOG_TAG = LogUtils.getTag(DeviceSettingsFragment.class);
    /**
     * Both tags append a suffix to LOG_TAG so each dialog has its own name; the rename tag is the
     * one passed when showRenameDialog shows its dialog.
     */
    public static final String DEVICE_RENAME_DIALOG_TAG = LOG_TAG + ".dialog.deviceRename";
    public static final String CHANGE_PASSWORD_DIALOG_TAG = LOG_TAG + ".dialog.changePassword";

    // =====================================================================
    // VIEW / DATA
    // =====================================================================
    public FragmentBinding binding;

    /**
     * collapseAndUpdateCount reads this adapter's device list for the count label; while it is
     * null the label is left unchanged.
     */
    public DeviceListAdapter deviceAdapter;
    public String pendingName = "";
    /**
     * A password change with a non-empty password needs this set first; if it is still null,
     * handlePasswordChange throws an uninitialized error that names it "mAccountService".
     */
    public AccountService accountService;

    // =====================================================================
    // LAUNCHERS
    // =====================================================================
    public final BackNavigationTask onBackPressedCallback = new BackNavigationTask(this, (byte) 3);

    /**
     * All launchers are built as field initializers, so they exist before the fragment is
     * attached; each callback gets a different byte code, and this one is also passed to
     * RenameDeviceTask.
     */
    public final ActivityResultLauncher cropLauncher =
            registerForActivityResult(new ResultContract((byte) 7), new PickerResultCallback(this, (byte) 1));

    public final ActivityResultLauncher cameraLauncher =
            registerForActivityResult(new ResultContract((byte) 7), new PickerResultCallback(this, (byte) 2));

    public final ActivityResultLauncher galleryLauncher =
            registerForActivityResult(new ResultContract((byte) 7), new PickerResultCallback(this, (byte) 3));

    public final ActivityResultLauncher photoPickerLauncher =
            registerForActivityResult(new ResultContract((byte) 7), new ArgumentChecks((byte) 7));

    /**
     * Unlike the other launchers, this one uses contract code 4. It is launched only from the
     * request code 114 branch of onRequestPermissionsResult.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ResultContract((byte) 4), new PickerResultCallback(this, (byte) 4));

    // =====================================================================
    // DIALOGS
    // =====================================================================
    public androidx.appcompat.app.AlertDialog loadingDialog;

    // =====================================================================
    // STATE STORAGE
    // =====================================================================

    public boolean showDevices = true;

    /**
     * This supplies the device id for the rename dialog; when it is null, the dialog receives a
     * null id.
     */
    public DeviceAccount currentDevice;

    public Uri photoUri;

    public File photoFile;

    public Bitmap avatarBitmap;

    /**
     * Holds the most recently started rename task; each successful change with a non-empty
     * password replaces it.
     */
    public RenameDeviceTask renameTask;

    /**
     * Holds the subscriptions made by loadDeviceDetails; onDestroyView only clears it, while onDestroy disposes it.
     */
    public final DisposableBag disposables = new DisposableBag((byte) 0);

    public ImageView avatarView;

    public FloatingActionButton fab;

    // =====================================================================
    // LIFECYCLE
    // =====================================================================

    @Override
    public void onAttach(Context context) {
        // Registers onBackPressedCallback with this fragment as its owner; it stays inert until
        // showFragment enables it.
        super.onAttach(context);
        if (presenter == null) {
            // The screen's presenter works on the app's account service and call media handler, with this screen as its view.
            presenter = new DeviceSettingsViewModel();
            presenter.accountService = accountService = ((cx.ring.application.ApplicationHolder) context.getApplicationContext()).getAccountService();
            presenter.mediaHandler = ((cx.ring.application.ApplicationHolder) context.getApplicationContext()).mHardwareService;
            presenter.attach(this);
        }
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The root must be a CoordinatorLayout, because it is cast to one once every lookup has
        // succeeded.
        View view = inflater.inflate(R.layout.frag_device_settings, container, false);

        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        lookup:
        {
            // id is set before each lookup, so after a break it still holds the id of the view
            // that was not found.
            id = R.id.account_status_label;
            TextView labelView = (TextView) ViewBinder.findChildView(view, id);
            if (labelView == null) {
                break lookup;
            }
            id = R.id.account_switch;
            SwitchButton switchButton = (SwitchButton) ViewBinder.findChildView(view, id);
            if (switchButton == null) {
                break lookup;
            }
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBinder.findChildView(view, id);
            if (appBar == null) {
                break lookup;
            }
            id = R.id.btn_export;
            MaterialButton firstButton = (MaterialButton) ViewBinder.findChildView(view, id);
            if (firstButton == null) {
                break lookup;
            }
            id = R.id.btn_change_password;
            MaterialButton secondButton = (MaterialButton) ViewBinder.findChildView(view, id);
            if (secondButton == null) {
                break lookup;
            }
            id = R.id.btn_devices;
            MaterialButton thirdButton = (MaterialButton) ViewBinder.findChildView(view, id);
            if (thirdButton == null) {
                break lookup;
            }
            id = R.id.devices_list;
            ListView deviceList = (ListView) ViewBinder.findChildView(view, id);
            if (deviceList == null) {
                break lookup;
            }
            id = R.id.device_settings_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBinder.findChildView(view, id);
            if (fragmentContainer == null) {
                break lookup;
            }
            id = R.id.password_section;
            LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildView(view, id);
            if (contentLayout == null) {
                break lookup;
            }
            id = R.id.profile_alias;
            TextInputEditText firstInput = (TextInputEditText) ViewBinder.findChildView(view, id);
            if (firstInput == null) {
                break lookup;
            }
            id = R.id.btn_remove_account;
            MaterialButton fourthButton = (MaterialButton) ViewBinder.findChildView(view, id);
            if (fourthButton == null) {
                break lookup;
            }
            id = R.id.device_name_edit;
            TwoButtonEditText deviceNameEdit = (TwoButtonEditText) ViewBinder.findChildView(view, id);
            if (deviceNameEdit == null) {
                break lookup;
            }
            id = R.id.password_chip;
            Chip chip = (Chip) ViewBinder.findChildView(view, id);
            if (chip == null) {
                break lookup;
            }
            id = R.id.registered_name_field;
            TextInputEditText secondInput = (TextInputEditText) ViewBinder.findChildView(view, id);
            if (secondInput == null) {
                break lookup;
            }
            id = R.id.settings_scroll;
            NestedScrollView scrollView = (NestedScrollView) ViewBinder.findChildView(view, id);
            if (scrollView == null) {
                break lookup;
            }
            id = R.id.option_account_details;
            TextView firstOption = (TextView) ViewBinder.findChildView(view, id);
            if (firstOption == null) {
                break lookup;
            }
            id = R.id.option_profile;
            TextView secondOption = (TextView) ViewBinder.findChildView(view, id);
            if (secondOption == null) {
                break lookup;
            }
            id = R.id.option_account_options;
            TextView thirdOption = (TextView) ViewBinder.findChildView(view, id);
            if (thirdOption == null) {
                break lookup;
            }
            id = R.id.option_account_panel;
            TextView fourthOption = (TextView) ViewBinder.findChildView(view, id);
            if (fourthOption == null) {
                break lookup;
            }
            // This view and the TextInputLayout checked later are only required to exist; neither
            // is passed into the binding.
            id = R.id.settings_title_text;
            if ((TextView) ViewBinder.findChildView(view, id) == null) {
                break lookup;
            }
            id = R.id.collab_toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildView(view, id);
            if (toolbar == null) {
                break lookup;
            }
            id = R.id.user_photo;
            ImageView imageView = (ImageView) ViewBinder.findChildView(view, id);
            if (imageView == null) {
                break lookup;
            }
            id = R.id.username_field;
            TextInputEditText thirdInput = (TextInputEditText) ViewBinder.findChildView(view, id);
            if (thirdInput == null) {
                break lookup;
            }
            id = R.id.username_layout;
            if ((TextInputLayout) ViewBinder.findChildView(view, id) == null) {
                break lookup;
            }

            CoordinatorLayout root = (CoordinatorLayout) view;
            // The binding is built only after every lookup has succeeded, and its argument order
            // must match the FragmentBinding constructor.
            FragmentBinding binding = new FragmentBinding(root,
                    labelView, switchButton, appBar, firstButton, secondButton,
                    thirdButton, deviceList, fragmentContainer, contentLayout, firstInput,
                    fourthButton, deviceNameEdit, chip, secondInput, scrollView,
                    firstOption, secondOption, thirdOption, fourthOption, toolbar,
                    imageView, thirdInput);

            setAppBarScrollTarget(scrollView);

            // Every ActionClickListener3 receives this fragment plus a distinct byte that tells
            // the actions apart; the third button instead gets a ViewClickListener holding the new
            // binding.
            toolbar.setNavigationOnClickListener(
                    new ActionClickListener3(this, (byte) 11));

            fourthButton
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 12));

            // "Link another device" (the export button) opens the export side of a device link.
            firstButton.setOnClickListener(new ActionClickListener3(this, (byte) 12));

            deviceNameEdit
                    .setRightDrawableOnClickListener(
                            new ActionClickListener3(this, (byte) 3));

            chip
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 4));

            thirdButton
                    .setOnClickListener(
                            new ViewClickListener(binding, this, (byte) 21));

            firstOption
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 5));

            thirdOption
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 6));

            fourthOption
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 7));

            secondOption
                    .setOnClickListener(
                            new ActionClickListener3(this, (byte) 8));

            // The field is assigned only on full success; if a view is missing, it keeps whatever
            // value it had before.
            this.binding = binding;
            return root;
        }
        // throwNullPointer always throws, so the return below is never reached and exists only to
        // close the method for the compiler.
        Preconditions2.throwNullPointer("Missing required view with ID: " + view.getResources().getResourceName(id));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DeviceSettingsViewModel viewModel = getViewModel();

        String accountId = requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);

        // Clearing the bag before adding the new subscription means a re-created view replaces the
        // earlier account subscription instead of stacking a second one.
        DisposableBag bag = viewModel.disposable;
        bag.clear();
        // accountId is stored before subscribing, so the view model already holds it when the
        // first account update reaches ViewModelConsumer.
        viewModel.accountId = accountId;
        bag.add(viewModel.accountService.observeAccount(accountId)
                .observeOn(viewModel.uiScheduler)
                .subscribe(new ViewModelConsumer(viewModel, (byte) 28), BackendRunner.ON_ERROR));
    }

    /**
     * Disposes the fragment's bag here, whereas onDestroyView only clears it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Pairs with onPause, which removes the switch listener, so switch toggles reach this fragment only
     * between the two calls; the binding must exist here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((HomeActivity) getActivity() != null) {
            FragmentBinding binding = this.binding;
            ((SwitchButton) binding.switchButton).setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        FragmentBinding binding = this.binding;
        ((SwitchButton) binding.switchButton).setOnCheckedChangeListener(null);
    }

    /**
     * After binding is cleared, setTitle2, setAppBarScrollTarget and the count update in
     * collapseAndUpdateCount do nothing. onResume, onPause and showFragment read the binding without a null
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        disposables.clear();

        binding = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A grant result of 0 means granted. An empty result array, or a denial, leaves both
        // branches without action.
        if (requestCode == 113) {

            if (grantResults.length != 0 && grantResults[0] == 0) {

                MediaCallHandler mediaHandler =
                        getViewModel().mediaHandler;

                // When the media handler is ready, the prepared call is subscribed on
                // BackendRunner.scheduler, and the calling thread waits on the latch until it
                // signals. Only then is onPermissionGranted called.
                if (mediaHandler.isReady()) {
                    ActivityCall activityCall = mediaHandler.prepare(false);

                    CompletionLatch latch = new CompletionLatch(1);
                    try {
                        // A NullPointerException passes straight through. Any other throwable is
                        // first checked for fatality, then reported and wrapped as the cause of a
                        // new NullPointerException, so only one unchecked type leaves this call.
                        activityCall.subscribe(new ScheduledObserver(latch, BackendRunner.scheduler, (byte) 8));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.rethrowFatal(e);
                        ErrorReporter.report(e);
                        NullPointerException wrapped =
                                new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                    latch.await();
                }

                getViewModel().onPermissionGranted();
            }
        } else if (requestCode == 114
                && grantResults.length != 0
                && grantResults[0] == 0) {

            // The launch happens only while the view model has an attached view; the request is a
            // PermissionResult reset to PermissionState.DEFAULT, with no options.
            DeviceSettingsFragment fragment =
                    (DeviceSettingsFragment) getViewModel().getAttachedView();

            if (fragment != null) {
                androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
                fragment.permissionLauncher.launch(
                        request,
                        null
                );
            }
        }
    }

    /**
     * Does nothing once the binding has been cleared.
     */
    @Override
    public void setTitle2(CharSequence title) {
        FragmentBinding b = binding;
        if (b != null) {
            ((MaterialToolbar) b.toolbar).setTitle(title);
        }
    }

    public void showFragment(Fragment device, String id) {
        // The container id used here is the same id looked up as fragmentContainer, so the new
        // fragment appears in the view made visible below. The id serves both as the fragment tag
        // and as the back stack name.
        FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(getChildFragmentManager());
        fragmentTransaction.transition = 4099;
        fragmentTransaction.replace(R.id.device_settings_container, device, id);
        fragmentTransaction.addToBackStack(id);
        fragmentTransaction.commitInternal(false);

        FragmentBinding binding = this.binding;
        ((FragmentContainerView) binding.fragmentContainer).setVisibility(View.VISIBLE);

        // Enabled only once a child fragment has been pushed, so the callback takes back presses
        // only from this point on.
        onBackPressedCallback.setEnabled(true);
    }

    @Override
    public void setAppBarScrollTarget(View target) {
        FragmentBinding b = binding;
        if (b != null) {
            ((AppBarLayout) b.appBar).setLiftOnScrollTargetView(target);
        }
    }

    // =====================================================================
    // UI HELPERS
    // =====================================================================

    public void collapseAndUpdateCount(View child) {
        // Animates the child's height from its current value down to 0. A child that already has
        // zero height skips the animation, and the count still updates.
        final int initialHeight = child.getHeight();

        if (initialHeight != 0) {
            ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);

            animator.addUpdateListener(new AnimationUpdateListener(child, (byte) 0));

            animator.addListener(new AnimationEndListener(child, (byte) 1));

            animator.start();
        }

        FragmentBinding binding = this.binding;
        if (binding != null) {
            MaterialButton button = (MaterialButton) binding.countButton;
            DeviceListAdapter adapter = deviceAdapter;

            if (adapter != null && button.getVisibility() == View.VISIBLE) {
                // The count is read when this method is called, not when the animation ends; with
                // 3 devices in the adapter, the string resource is formatted with 3.
                button.setText(getString(R.string.devices_count, adapter.devices.size()));
            }
        }
    }

    // =====================================================================
    // DIALOGS
    // =====================================================================
    public void showRenameDialog() {
        // The dialog gets the account's device name and the current device's id. Each value is
        // null when its source is missing. The dialog reports back to this fragment through its
        // listener.
        DeviceRenameDialog deviceRenameDialog = new DeviceRenameDialog();

        Bundle bundle = new Bundle();
        DeviceSettingsViewModel viewModel = getViewModel();

        DeviceAccount accountDevice = viewModel.accountService.getAccount(viewModel.accountId);

        bundle.putString("devicename_key",
                accountDevice != null ? accountDevice.details.get(DeviceDetailKey.ACCOUNT_DEVICE_NAME.key)
                        : null);
        bundle.putString("deviceid_key",
                currentDevice != null ? currentDevice.config.get(DeviceDetailKey.ACCOUNT_DEVICE_ID)
                        : null);

        deviceRenameDialog.setArguments(bundle);
        deviceRenameDialog.listener = this;
        deviceRenameDialog.show(getParentFragmentManager(), DEVICE_RENAME_DIALOG_TAG);
    }

    /** The rename dialog's new name for this device: the daemon renames it. */
    public void onDeviceRename(String name) {
        getViewModel().renameDevice(name);
    }

    /**
     * The message is formatted with deviceId. The title and the positive button use the same
     * string resource, and the positive listener carries deviceId into the revoke confirmation.
     */
    public void showRevokeDialog(String deviceId) {

        Context context = requireContext();

        AlertDialogBuilder alertDialogBuilder =
                new AlertDialogBuilder(context);

        AlertDialogParams alertParams = alertDialogBuilder.params;

        alertParams.message =
                getString(R.string.revoke_device_message, deviceId);

        alertParams.title =
                getText(R.string.revoke_device_title);

        alertDialogBuilder.setPositiveButton(
                R.string.revoke_device_title,
                new RevokeConfirmListener(this, deviceId, (byte) 1)
        );

        alertDialogBuilder.setNegativeButton(
                android.R.string.cancel,
                new CancelClickListener((byte) 7)
        );

        alertDialogBuilder.create().show();
    }

    /**
     * The loading dialog is dismissed and forgotten before either outcome is handled. A failure
     * shows an alert and stops there. A success with an empty password does nothing more.
     */
    public void handlePasswordChange(String id, String password, boolean ok) {

        androidx.appcompat.app.AlertDialog dialog = loadingDialog;

        if (dialog != null) {
            dialog.dismiss();
            loadingDialog = null;
        }

        if (!ok) {
            // Failure
            Context context = requireContext();
            AlertDialogBuilder failBuilder =
                    new AlertDialogBuilder(context);

            failBuilder.setTitle(R.string.password_change_failed_title);
            failBuilder.setMessage(R.string.password_change_failed_message);
            failBuilder.setPositiveButton(android.R.string.ok, null);

            failBuilder.show();
            return;
        }

        if (password.length() > 0) {

            AccountService service =
                    accountService;

            if (service == null) {
                // throw null ends the branch for the compiler; it would run only if the call above
                // returned.
                Checks2.throwUninitialized("mAccountService");
                throw null;
            }

            PasswordResultCallback callback =
                    new PasswordResultCallback(this, id, (byte) 0);

            ActivityResultLauncher launcher =
                    cropLauncher;

            RenameDeviceTask renameDeviceTask =
                    new RenameDeviceTask(
                            id,
                            this,
                            password,
                            service,
                            callback,
                            launcher
                    );

            // The task is started before it is stored, so renameTask always refers to a task that
            // has already been started.
            renameDeviceTask.start();

            renameTask = renameDeviceTask;
        }
    }

    /**
     * Loads the device details of the current account off the main thread
     * and hands the result back on the main thread.
     */
    public void loadDeviceDetails(CacheValue cacheValue) {

        DeviceSettingsViewModel viewModel = getViewModel();

        // Returns at once when the view model's account id has no matching account, so no
        // subscription is added.
        DeviceAccount deviceAccount = viewModel.accountService.getAccount(viewModel.accountId);
        if (deviceAccount == null) {
            return;
        }


        String accountId = deviceAccount.accountId;
        // The account and its id are captured in the mapper when this method runs. The
        // subscription goes into disposables, so it is cancelled when that bag is cleared or
        // disposed.
        disposables.add(cacheValue.subscribeOn(DeviceSchedulers.background)

                .map(new DeviceDetailsMapper(this, deviceAccount, accountId, (byte) 25))

                .observeOn(UiSchedulers.mainThread())

                .subscribe(new DeviceLoadErrorHandler(this, (byte) 1), BackendRunner.errorHandler));
    }

}
